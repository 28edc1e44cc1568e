/*
 * Binds the track-result view model to a paged layout. onBind fills a ViewPager with one page per
 * tracking number. It keeps the pager, the previous and next buttons and the selected number in
 * step in both directions. Whenever the selected number or the list changes, it rebinds the page
 * actions, the share text and the status bar colour. A floating campaign entrance is inflated when
 * the view model's entrance value changes and the campaign checker allows it. Analytics events
 * record button and swipe navigation and the entrance being shown, clicked and closed.
 */
package belmevo.app.ui.track.page.trackresult.binder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shared.app.analytics.event.EventTracker;
import shared.app.modules.track.ColorIds;
import shared.app.modules.track.DrawableIds;
import app.deals.codes.LayoutIds;
import shared.app.modules.track.TrackUiUtils;
import shared.app.modules.track.databinding.FloatingEntranceBinding;
import shared.app.modules.track.databinding.TrackResultPageBinding;
import shared.app.modules.track.service.TrackServices;
import shared.app.text.keys.GuideText;
import shared.app.text.keys.TranslateText;
import modules.app.ui.binding.BindingScope;
import shared.app.ui.binder.ViewModelBinder;
import shared.app.ui.binder.list.ItemPagerAdapter;
import shared.app.ui.binder.list.ListItem;
import shared.app.ui.databinding.stub.ViewStubs;

import belmevo.app.commonbusinesslayer.entrance.AnalyticsTracker;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.items.TrackResultDelegate;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.utils.DimensionUtils;

public class TrackResultBinder extends ViewModelBinder<TrackResultViewModel, TrackResultPageBinding> {
    /**
     * Eligibility depends on the current dark-mode setting. If the campaign is not eligible, the
     * method returns with nothing inflated.
     */
    private void bindEntrance(TrackResultViewModel viewModel, TrackResultPageBinding viewDataBinding) {
        DealsCampaignChecker dealsCampaignChecker = TrackServices.getInstance().getEntranceChecker();
        if (!dealsCampaignChecker.isSecondCarrierEligible(DimensionUtils.isDarkMode(viewDataBinding.getRoot().getContext()))) {
            return;
        }
        String routeKey = dealsCampaignChecker.getRouteKey();
        // 只发送一次曝光
        if (!viewDataBinding.entranceStub.isInflated()) {
            AnalyticsTracker.sendEvent("结果页悬浮入口", routeKey, "曝光");
        }
        EntranceConfig.EntranceItem entranceItem = dealsCampaignChecker.getSecondCarrierCampaign();
        // The stub is inflated on each qualifying change. The exposure event above is checked
        // first because isInflated is already true after this call.
        FloatingEntranceBinding entranceBinding = (FloatingEntranceBinding) ViewStubs.inflate(viewDataBinding.entranceStub);
        // Objects.toString falls back to the light image when the dark one is null. For example,
        // in dark mode with no getImgDark value, getImg is still shown.
        entranceBinding.setImageUrl(Objects.toString(DimensionUtils.isDarkMode(viewDataBinding.getRoot().getContext()) ? entranceItem.getImgDark() : entranceItem.getImg(), entranceItem.getImg()));
        entranceBinding.setOnEntranceClick(v -> {
            AnalyticsTracker.sendEvent("结果页悬浮入口", routeKey, "点击");
            // Code 2 is sent with the entrance route as its payload. ResultActionHandler passes
            // this code on to its base class.
            viewModel.navigationEvent.navigateWith(2, entranceItem.getRoute());

        });
        entranceBinding.setOnCloseClick(v -> {
            AnalyticsTracker.sendEvent("结果页悬浮入口", routeKey, "关闭");
            // Closing marks the route as used with the checker and hides the entrance view. The
            // view is set to GONE, not removed.
            dealsCampaignChecker.useSecondCarrierRoute();
            entranceBinding.getRoot().setVisibility(View.GONE);
        });


    }

    /**
     * Shows a guide prompt around the translate button. It needs an Activity context and returns
     * silently without one. Auto-dismiss is off, so the prompt stays until the listener finishes
     * it on a press inside or outside the focal area.
     */
    private void showTapTarget(TrackResultPageBinding binding) {
        Context context = binding.getRoot().getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        MaterialTapTargetPrompt.Builder tapTargetView = new MaterialTapTargetPrompt.Builder((Activity) context);
        tapTargetView
                .setBackgroundColour(context.getResources().getColor(ColorIds.material_tap_target_prompt_color));
        tapTargetView
                .setTarget(binding.translateButton);
        tapTargetView.setIcon(DrawableIds.translate_icon);
        tapTargetView.setPrimaryText(TranslateText.TITLE.get());
        tapTargetView.setAutoDismiss(false);
        tapTargetView.setSecondaryText(GuideText.TRANSLATE.get());
        tapTargetView.setAnimationInterpolator(
                new FastOutSlowInInterpolator()
        );
        tapTargetView.setPromptStateChangeListener(
                (prompt, state) -> {
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        prompt.finish();
                    } else if (state == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                        prompt.finish();
                    }
                }
        );

        tapTargetView.create().show();

    }

    @Override
    protected void onBind(BindingScope scope, TrackResultViewModel viewModel, TrackResultPageBinding viewDataBinding) {
        // One layout id is registered with TrackResultDelegate, so every page in the pager uses
        // the same item type.
        ItemPagerAdapter recyclerAdapter = new ItemPagerAdapter();
        recyclerAdapter.register(
                LayoutIds.page_track_result_item,
                new TrackResultDelegate()
        );
        viewDataBinding.viewPager.setAdapter(recyclerAdapter);

        scope.observe(
                viewModel.trackNumbers,
                trackNumbers -> {
                    // A null or empty list skips setItems, so the adapter keeps whatever pages it
                    // already had.
                    if (trackNumbers == null || trackNumbers.size() == 0) {
                        return new BindingScope[0];
                    }
                    List<ListItem> dataList = new ArrayList<>();
                    for (String t : trackNumbers) {
                        // Each page item carries the shared view model together with its own
                        // tracking number as a pair.
                        dataList.add(
                                new ListItem(
                                        LayoutIds.page_track_result_item,
                                        Pair.of(
                                                viewModel,
                                                t
                                        )
                                )
                        );
                    }
                    recyclerAdapter.setItems(dataList);
                    return new BindingScope[0];
                }
        );

        scope.observeBoth(
                viewModel.currentTrackNo,
                viewModel.trackNumbers,
                (currentTrackNo, trackNumbers) -> {
                    if (TextUtils.isEmpty(currentTrackNo) || trackNumbers == null) {
                        return new BindingScope[0];
                    }
                    // The index of the selected number drives the rest of this block. With three
                    // numbers and the second selected, idx is 1 and both buttons are enabled.
                    // Selecting the third gives idx 2 and disables next.
                    int idx = trackNumbers.indexOf(currentTrackNo);
                    if (idx == -1) {
                        return new BindingScope[0];
                    }
                    viewDataBinding.previousButton.setEnabled(idx > 0);
                    viewDataBinding.nextButton.setEnabled(idx < trackNumbers.size() - 1);
                    // The pager is moved only when it lags the view model. After a swipe it
                    // already shows idx.
                    if (viewDataBinding.viewPager.getCurrentItem() != idx) {
                        viewDataBinding.viewPager.setCurrentItem(idx);
                    }
                    TrackResultItemViewModel currentTrackResultItemViewModel = viewModel.getItemViewModel(
                            trackNumbers.get(idx)
                    );
                    if (currentTrackResultItemViewModel == null) {
                        return new BindingScope[0];
                    }
                    // The click handlers capture this idx, so they are replaced on each run to
                    // point at the neighbours of the newly selected number. Moving the pager then
                    // leads to onPageSelected, which updates the view model.
                    viewDataBinding.setOnPreviousClick(
                            v -> {
                                // Button events carry hasRecord as a value of 1 or 0.
                                EventTracker.trackValue("结果页-单号操作", "点击上", viewModel.hasRecord ? 1 : 0);
                                viewDataBinding.viewPager.setCurrentItem(idx - 1);
                            }
                    );

                    viewDataBinding.setOnNextClick(
                            v -> {
                                EventTracker.trackValue("结果页-单号操作", "点击下", viewModel.hasRecord ? 1 : 0);
                                viewDataBinding.viewPager.setCurrentItem(idx + 1);
                            }
                    );

                    viewDataBinding.setOnDetailClick(
                            v -> {
                                viewModel.openDetail();
                            }
                    );

                    viewDataBinding.setOnHelpClick(
                            v -> {
                                EventTracker.track("结果页-单号操作", "帮助");
                                viewModel.navigationEvent.navigate(20003);
                            }
                    );

                    // 处理tap target
                    if (viewModel.shouldShowGuide()) {
                        showTapTarget(viewDataBinding);
                    }

                    // This scope collects the observers registered on the current item's view
                    // model and is returned as the result of this block.
                    BindingScope resultAction = new BindingScope();
                    ShareTextHelper.observeShareText(
                            currentTrackResultItemViewModel,
                            resultAction,
                            shareText -> {
                                // A null share text leaves the previously shown text in place.
                                if (shareText != null) {
                                    viewDataBinding.setShareText(shareText);
                                }
                                return new BindingScope[0];
                            }
                    );

                    Context context = viewDataBinding.getRoot().getContext();
                    // Status bar tinting is skipped in dark mode. It also needs API 21 or later,
                    // where Window.setStatusBarColor exists, and an Activity window.
                    if (!DimensionUtils.isDarkMode(context)
                            && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && context instanceof Activity
                    ) {
                        ShareTextHelper.observeLightBackground(
                                currentTrackResultItemViewModel,
                                resultAction,
                                isLightBackground -> {
                                    // The item's tracking model must be loaded first, because the
                                    // non-light colour comes from its package state.
                                    TrackingDALModel trackingDALModel = currentTrackResultItemViewModel.trackingModel.get();
                                    if (trackingDALModel == null) {
                                        return new BindingScope[0];
                                    }
                                    if (isLightBackground != null) {
                                        if (isLightBackground) {
                                            ((Activity) context).getWindow().setStatusBarColor(
                                                    DimensionUtils.getColor(ColorIds.status_bar_light_color));
                                        } else {
                                            ((Activity) context).getWindow().setStatusBarColor(
                                                    TrackUiUtils.packageStateColor(trackingDALModel.getPackageState()));
                                        }
                                    }
                                    return new BindingScope[0];
                                }
                        );
                    }

                    return new BindingScope[]{resultAction};
                }
        );

        viewDataBinding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    // isDragging is set while the user drags and cleared once the pager is idle.
                    // As a result, only swipes are reported as swipe events, and setCurrentItem
                    // calls from buttons or the view model are not.
                    boolean isDragging = false;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        List<String> list = viewModel.trackNumbers.get();
                        if (list == null) {
                            return;
                        }
                        // The previous index is read before the number at this position is pushed
                        // to the view model (by swipe or by code).
                        int idx = list.indexOf(viewModel.currentTrackNo.get());
                        viewModel.selectTrackNo(list.get(position));
                        if (isDragging) {
                            // If the previous number is not in the list, the selection still
                            // reaches the view model, but no swipe event is sent.
                            if (idx == -1) {
                                return;
                            }
                            // When the previous index is greater than the new position, the first
                            // label is used, for example moving from 2 to 1. Otherwise the second
                            // label is used.
                            EventTracker.trackValue("结果页-单号操作", idx > position ? "滑动上" : "滑动下",
                                    viewModel.hasRecord ? 1 : 0);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                            isDragging = true;
                        }
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            isDragging = false;
                        }
                    }
                }
        );


        // 绑定entrance
        scope.observe(
                viewModel.floatingEntrance,
                entranceItem -> {
                    // Each change of floatingEntrance reruns bindEntrance. The value itself is
                    // ignored, and eligibility is read from the checker.
                    bindEntrance(viewModel, viewDataBinding);
                    return new BindingScope[0];
                }
        );
    }
}

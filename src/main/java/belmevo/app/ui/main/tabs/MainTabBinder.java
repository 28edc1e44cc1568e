/*
 * Binds one bottom navigation cell for a (view model, tab type) pair. For each type it sets the
 * icon glyph, the subtitle and an unread indicator, and it keeps the cell's expanded state in step
 * with the view model's selectedTab. Type 1 also combines the deals entrance config with the
 * selected tab to show remote artwork. It loads the unselected and selected images through Glide
 * and records which entrance and dark-mode state they were loaded for. A click writes the cell's
 * type into selectedTab, which every bound cell observes, so one click updates all cells.
 */
package belmevo.app.ui.main.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;

import app.ui.binding.IconItemBinding;
import modules.app.ui.binding.BindingScope;
import lib.app.recycler.binding.ItemBinder;
import lib.app.text.strings.DealsStrings;
import lib.app.text.strings.TrackStrings;
import lib.app.text.strings.UserCenterStrings;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.entrance.AnalyticsTracker;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;
import belmevo.app.commonbusinesslayer.entrance.validation.EntranceChecker;
import belmevo.app.fundamental.Tools.MainThread;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class MainTabBinder extends ItemBinder<Pair<YQMainViewModel, Integer>, IconItemBinding> implements YQGridLayoutManager.SpanSizeProvider {

    /**
     * Every tab cell takes exactly one grid span, whatever its type.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    protected void bind(final BindingScope bindingContext, Pair<YQMainViewModel, Integer> pair, final IconItemBinding binding) {

        // pair.second is a tab type from MainTabs: 0, 1, 2, or 3 when the extra tab is inserted.
        // Any other value sets no title or subtitle and gets only the click and expand wiring
        // below.
        final int tabType = pair.second;
        final YQMainViewModel viewModel = pair.first;

        switch (tabType) {
            case 0:
                binding.setTitle("f069");
                binding.setSubtitle(TrackStrings.tabTitle.get());
                bindingContext.observe(viewModel.trackUnread, count -> {
                    if (count != null) {
                        // Counts become a short label: 0 clears it, 1 to 9 show the digit, and 10
                        // or more show "9+". A null count leaves the previous label in place.
                        binding.setLabel(count == 0 ? "" : count < 10 ? String.valueOf(count) : "9+");
                    }
                    return new BindingScope[0];
                });
                break;
            case 1:
                // Sends a tab event with one fixed label each time a type 1 cell is bound; the
                // click handler sends the other label.
                trackTabEvent("\u66dd\u5149");
                // The entrance whose images the icons hold.
                final EntranceConfig.MainEntrance[] iconEntrance = {null};
                // Runs whenever either the entrance config or the selected tab changes, and
                // receives the current value of both.
                bindingContext.observeBoth(viewModel.dealsConfig, viewModel.selectedTab, (mainEntrance, selectedTabIndex) -> {
                    Context context = binding.getRoot().getContext();
                    boolean isDarkMode = DimensionUtils.isDarkMode(context);
                    // Integer.valueOf(1).equals tolerates null, so a null selected tab counts as
                    // not selected.
                    boolean isCurrentlySelectedTab = Integer.valueOf(1).equals(selectedTabIndex);

                    boolean isMainEntranceAvailable = EntranceChecker.isMainEntranceValid(mainEntrance, isDarkMode);
                    // The artwork shows only while the entrance is valid: the selected image when
                    // selected, the unselected one otherwise.
                    boolean isTabDisplayed = isMainEntranceAvailable && (isCurrentlySelectedTab && binding.getLeftIcon() != null ||
                            !isCurrentlySelectedTab && binding.getRightIcon() != null);

                    // set icon and title
                    binding.setTitle("f071");
                    binding.setSubtitle(DealsStrings.tabTitle.format("10"));
                    // Before the images arrive both icon getters are null, so selected stays
                    // false. loadIcon's listener later sets it once the image for the current
                    // state arrives.
                    binding.setSelected(isTabDisplayed);


                    // Icons are reloaded only when the dark-mode state differs from the recorded
                    // one, none is recorded yet or another entrance config arrived. Plain
                    // selection changes don't refetch images.
                    boolean needResetIcons = binding.getIconEnabled() == null ||
                            binding.getIconEnabled() != DimensionUtils.isDarkMode(context) || mainEntrance != iconEntrance[0];

                    // When the entrance becomes invalid nothing is reloaded and the old drawables
                    // stay in the binding, but isTabDisplayed has already turned selection off.
                    if (isMainEntranceAvailable && needResetIcons) {
                        // The entrance and dark-mode state are recorded before loading, so a later
                        // emission with the same values skips the reload. loadIcon reads
                        // getIconEnabled to choose the dark or light URL, so setIconEnabled must
                        // run before both loads.
                        iconEntrance[0] = mainEntrance;
                        binding.setIconEnabled(DimensionUtils.isDarkMode(context));
                        loadIcon(binding, 305, mainEntrance.getUnselectedImg(),
                                mainEntrance.getUnselectedImgDark(), isCurrentlySelectedTab);
                        loadIcon(binding, 271, mainEntrance.getSelectedImg(),
                                mainEntrance.getSelectedImgDark(), isCurrentlySelectedTab);
                    }
                    return new BindingScope[0];
                });

                // Any positive deals count shows a dot badge; null or 0 hides it.
                bindingContext.observe(viewModel.dealsUnread, dealsLiveNumber -> {
                    binding.setBadge(dealsLiveNumber != null && dealsLiveNumber > 0);
                    return new BindingScope[0];
                });

                break;
            case 2:
                binding.setTitle("f013");
                binding.setSubtitle(UserCenterStrings.tabTitle.get());
                // A null count keeps the existing badge; otherwise any positive count shows it.
                bindingContext.observe(viewModel.userCenterUnread, unreadMessageCount -> {
                    if (unreadMessageCount != null) {
                        binding.setBadge(unreadMessageCount > 0);
                    }
                    return new BindingScope[0];
                });

                break;
            case 3:
                binding.setTitle("c034");
                binding.setSubtitle("DHL\u96c6\u8fd0");
                break;
        }

        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 3 only opens a link; it has no page, so the selected tab stays as it is.
                if (tabType == 3) {
                    viewModel.navigator.open(2, "belmevo://user.tracker.example/dhl");
                    return;
                } else if (tabType == 1 && !Integer.valueOf(tabType).equals(viewModel.selectedTab.get())) {
                    trackTabEvent("\u70b9\u51fb");
                }
                // Setting selectedTab notifies the selectedTab observers of every bound cell,
                // including the type 1 icon observer above.
                viewModel.selectedTab.set(tabType);
            }
        });

        bindingContext.observe(viewModel.selectedTab, selectedTabIndex -> {
            // A null value or 3 leaves expansion unchanged. Otherwise only the cell whose type
            // equals the index expands: index 2 expands the type 2 cell and collapses the others.
            if (selectedTabIndex != null && selectedTabIndex != 3) {
                binding.setExpanded(selectedTabIndex.equals(tabType));
            }
            return new BindingScope[0];
        });
    }

    /**
     * Sends a tab analytics event under the campaign route key. If there is no key yet, it
     * registers an observer that reruns this method 100 ms after a config emission. A rerun that
     * still finds no key registers another observer.
     */
    private void trackTabEvent(String deals) {
        DealsCampaignChecker checker = YQApplication.getAppComponent().dealsCampaignChecker();
        if (checker.getRouteKey() == null) {
            // retry once the entrance configuration has arrived
            checker.getConfigObservable().addObserver(
                    (LifecycleObservable.TransientObserver<EntranceConfig.EntranceSet>) set -> MainThread.postDelayed(() -> trackTabEvent(deals), 100));
        } else {
            AnalyticsTracker.sendEvent("Tabbar\u5165\u53e3", checker.getRouteKey(), deals);
        }
    }

    /**
     * Loads one image with Glide and stores the drawable in binding variable position. The dark
     * URL is used when getIconEnabled is true; Objects.toString falls back to mainImg when that
     * URL is null. The image matching the selection at call time also drives setSelected: 305
     * pairs with not selected and 271 with selected. With currentSelect true, only the 271 load
     * changes selection.
     */
    private void loadIcon(IconItemBinding binding, int position, String mainImg, String darkImg, boolean currentSelect) {
        String targetUrl = !binding.getIconEnabled() ? mainImg : darkImg;
        Glide.with(binding.getRoot().getContext()).load(Objects.toString(targetUrl, mainImg))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.setVariable(position, resource);
                        if (position == 305 && !currentSelect || position == 271 && currentSelect) {
                            binding.setSelected(resource != null);
                        }
                        // Returning true tells Glide the result was handled here, so the submit()
                        // target is not updated.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failure clears the variable so artwork from an earlier entrance does
                        // not linger; returning false leaves Glide's normal failure handling in
                        // place.
                        binding.setVariable(position, null);
                        if (position == 305 && !currentSelect || position == 271 && currentSelect) {
                            binding.setSelected(false);
                        }
                        return false;
                    }

                }).submit();
    }
}

/*
 * Binds the banner entrance row of the track result list. Through the binding helper it observes
 * two values of the parent view model: the banner data and the current tracking number. On each
 * pass of the callback it asks the campaign checker, under the current theme, whether the banner
 * and its close button should show. It logs an exposure when this row's number is the current one.
 * Only when the banner newly appears or the theme flips does it preload the theme's image and wire
 * the click and close handlers.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.util.Objects;

import app.deals.codes.databinding.BannerEntranceBinding;
import app.deals.codes.module.TrackModule;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.commonbusinesslayer.entrance.AnalyticsTracker;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class BannerItemBinder extends ItemBinder<TrackResultItemViewModel, BannerEntranceBinding> {
    @Override
    protected void bind(BindingHelper bindingHelper, TrackResultItemViewModel item, BannerEntranceBinding binding) {
        DealsCampaignChecker checker = TrackModule.getInstance().getCampaignChecker();
        bindingHelper.observe(item.parent.bannerData, item.parent.currentTrackNo,
                (firstCarrier, trackNo) -> {
                    boolean isDarkMode = DimensionUtils.isDarkMode(binding.getRoot().getContext());
                    // firstCarrier is the value of bannerData; when it is null the banner stays
                    // hidden whatever the checker says.
                    boolean canShowOnFirstCarrier = checker.isFirstCarrierEligible(isDarkMode) && firstCarrier != null;
                    // A null dark mode means the binding has never been set, which counts as a
                    // change so the first visible pass loads the image; both this and
                    // getShowBanner must be read before the setters below overwrite them.
                    boolean modeChanged = binding.getDarkMode() == null || binding.getDarkMode() != isDarkMode;
                    // a shown banner is set up again when its visibility or the theme changed
                    boolean shouldUpdate = canShowOnFirstCarrier && (binding.getShowBanner() != canShowOnFirstCarrier || modeChanged);

                    binding.setShowBanner(canShowOnFirstCarrier);
                    // The close button uses the checker's active test, a separate condition from
                    // the eligibility test that decides whether the banner shows.
                    binding.setShowClose(checker.isFirstCarrierActive(isDarkMode) && firstCarrier != null);
                    binding.setDarkMode(isDarkMode);
                    if (canShowOnFirstCarrier) {
                        // The exposure event is sent only when the parent's current tracking
                        // number equals this row's number.
                        if (TextUtils.equals(trackNo, item.trackNo))
                            AnalyticsTracker.sendEvent("结果页banner入口", checker.getRouteKey(), "曝光");
                    }

                    if (shouldUpdate) {
                        EntranceConfig.EntranceItem entranceItem = checker.getFirstCarrierCampaign();

                        // When the dark image is null, Objects.toString falls back to the light
                        // image given as its second argument.
                        String imageUrl = DimensionUtils.isDarkMode(binding.getRoot().getContext()) ? entranceItem.getImgDark() : entranceItem.getImg();
                        Glide.with(binding.getRoot().getContext())
                                .load(Objects.toString(imageUrl, entranceItem.getImg()))
                                .listener(new BannerImageListener(this, binding))
                                .preload();
                        binding.setOnBannerClick(v -> {
                            AnalyticsTracker.sendEvent("结果页banner入口", checker.getRouteKey(), "点击");
                            item.parent.navigation.navigate(2, entranceItem.getRoute());
                        });
                        binding.setOnCloseClick(v -> {
                            AnalyticsTracker.sendEvent("结果页banner入口", checker.getRouteKey(), "关闭");
                            checker.useFirstCarrierRoute();
                            // A null bannerData hides both the banner and the close button on any
                            // later pass of the callback, since both conditions require a non-null
                            // value.
                            item.parent.bannerData.set(null);
                        });
                    }

                    return new BindingHelper[0];
                });

    }
}

/*
 * Decides whether the deals main campaign and its two carrier entrances (the banner item and the
 * floating item) should be shown. The decision uses the remote route config and codes saved in
 * preferences. The constructor subscribes to the loader's JSON stream, keeps each JSON in
 * routeConfigJson and re-dispatches the selected EntranceSet to this class's observers. Every
 * getter re-parses the kept JSON through EntranceRouteControl.selectCampaign, so answers always
 * follow the latest delivery. The active and eligible checks compare current item codes with codes
 * stored by useFirstCarrierRoute, useSecondCarrierRoute and updateCampaignCode, so calling those
 * after display suppresses the same item afterwards.
 */
package belmevo.app.commonbusinesslayer.entrance;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.Gson;

import lib.core.foundation.log.Logger;
import belmevo.app.commonbusinesslayer.entrance.validation.EntranceChecker;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;

public class DealsCampaignChecker {

    private final EntranceRouteControl routeControl;
    private final PreferenceStore settings;
    /**
     * Re-broadcasts the EntranceSet chosen from each delivered JSON. Observers get null when the
     * JSON is null or does not parse.
     */
    private LifecycleDispatcher<EntranceConfig.EntranceSet> configObservable = new LifecycleDispatcher<>();

    /**
     * Last JSON from the loader. It is null before the first delivery and after a failed fetch,
     * because the loader then dispatches null.
     */
    private String routeConfigJson;

    public DealsCampaignChecker(PreferenceStore settings, EntranceRouteControl routeControl, EntranceRouteConfigLoader configLoader) {
        this.settings = settings;
        this.routeControl = routeControl;
        // The field is written before dispatch, so observers that call back into the getters
        // already see the new JSON.
        configLoader.getConfigObservable().addObserver(json -> {
            routeConfigJson = json;
            configObservable.dispatch(routeControl.selectCampaign(json).second);
        });
    }

    /**
     * 对注解中未声明的特殊code记录日志
     */
    private void checkSpecialCode(@Nullable Object obj, int code) {
        // Only logs and never changes a result. A code in VALID_SPECIAL_CODES is reported when the
        // object's class carries SpecialCodeAnnotation but does not list that code. For example,
        // code -3 on a class annotated with specialCodes {-2} is reported. Classes without the
        // annotation are never reported.
        if (obj == null) {
            return;
        }
        if (SpecialCodeAnnotation.VALID_SPECIAL_CODES.contains(code)) {
            if (obj.getClass().getAnnotation(SpecialCodeAnnotation.class) != null) {
                // 注解中未标记的特殊code，该模块无法处理
                SpecialCodeAnnotation annotation = obj.getClass().getAnnotation(SpecialCodeAnnotation.class);
                if (annotation == null) {
                    return;
                }
                if (!ArrayUtils.contains(annotation.specialCodes(), code)) {
                    Logger.error("DealsCampaignCheckUtils", "不能处理的特殊code: %s", code);
                }
            }
        }
    }

    /**
     * 使用第一运输商的入口
     */
    public void useFirstCarrierRoute() {
        // Storing the banner code makes isFirstCarrierEligible false for this same item until a
        // different code arrives, unless the code is -3 or -1.
        EntranceConfig.EntranceItem item = getFirstCarrierCampaign();
        if (item != null) {
            settings.setTrackBannerEntranceCode(item.getCode());
        }
    }

    /**
     * 使用第二运输商的入口
     */
    public void useSecondCarrierRoute() {
        // Storing the floating code makes isSecondCarrierEligible false for this item. A stored
        // code of -1 still keeps the item eligible.
        final EntranceConfig.EntranceItem item = getSecondCarrierCampaign();
        if (item != null) {
            settings.setTrackEntranceCode(item.getCode());
        }
    }

    @Nullable
    public EntranceConfig.MainEntrance getCurrentCampaign() {
        EntranceConfig.EntranceSet entranceSet = getCurrentConfig();
        if (entranceSet == null) {
            return null;
        }
        return entranceSet.getMain();
    }

    /**
     * @return 当前配置中路由信息的json
     */
    @Nullable
    public String getConfigJson() {
        // Parses the raw JSON again and serialises only its route section back to JSON. Returns
        // null when no JSON has arrived or it fails to parse.
        EntranceConfig entranceConfig = routeControl.parseConfig(this.routeConfigJson);
        if (entranceConfig == null) {
            return null;
        }
        return new Gson().toJson(entranceConfig.getRoute());
    }

    /**
     * @return 获取第一运输商入口的广告item
     */
    @Nullable
    public EntranceConfig.EntranceItem getFirstCarrierCampaign() {
        EntranceConfig.EntranceSet entranceSet = getCurrentConfig();
        if (entranceSet == null) {
            return null;
        }
        // A set without an entrance section yields null, so both carrier checks then report false.
        if (entranceSet.getEntrance() == null) {
            return null;
        }
        return entranceSet.getEntrance().getBanner();
    }

    /**
     * 获取第二运输商入口的广告item
     */
    @Nullable
    public EntranceConfig.EntranceItem getSecondCarrierCampaign() {
        EntranceConfig.EntranceSet entranceSet = getCurrentConfig();
        if (entranceSet == null) {
            return null;
        }
        if (entranceSet.getEntrance() == null) {
            return null;
        }
        return entranceSet.getEntrance().getFloating();
    }


    /**
     * @return 获取当前路由key对应的项目
     */
    @Nullable
    public EntranceConfig.EntranceSet getCurrentConfig() {
        // Null until the loader has delivered JSON. Otherwise it is the set for the first matching
        // display config, or the bundled default set when none matches.
        if (this.routeConfigJson == null) {
            return null;
        }
        return routeControl.selectCampaign(this.routeConfigJson).second;
    }

    public LifecycleObservable<EntranceConfig.EntranceSet> getConfigObservable() {
        return configObservable.observable;
    }

    @Nullable
    public String getRouteKey() {
        if (this.routeConfigJson == null) {
            return null;
        }
        // The matched display config name, or "default" when nothing matched. Null when the JSON
        // does not parse.
        return routeControl.selectCampaign(this.routeConfigJson).first;
    }


    // #######################
    //
    //   Campaign检查
    //
    // #######################

    /**
     * @return 该主活动是否可参与活动 为false的情况：无主活动，主活动的code为-2，或code与本地记录的code相同
     */
    public boolean isCampaignActive() {
        // Example: main code 5 with stored main code 5 gives false until a campaign with another
        // code arrives. Code -2 always gives false.
        final EntranceConfig.MainEntrance main = getCurrentCampaign();
        if (main == null) {
            return false;
        }
        checkSpecialCode(main, main.getCode());
        if (main.getCode() == -2) {
            return false;
        }
        return main.getCode() != settings.getDealsMainCode();
    }

    /**
     * 该活动的顶部广告是否可参与活动
     */
    public boolean isFirstCarrierActive(boolean isDarkTheme) {
        // Eligible items count as active unless their code is -3, so -3 items pass eligibility but
        // are never active.
        if (!isFirstCarrierEligible(isDarkTheme)) {
            return false;
        }
        return getFirstCarrierCampaign().getCode() != -3;
    }

    /**
     * 该活动的顶部广告是否满足参与活动的条件
     */
    public boolean isFirstCarrierEligible(boolean isDarkTheme) {
        final EntranceConfig.EntranceItem item = getFirstCarrierCampaign();
        if (item == null) {
            return false;
        }
        if (EntranceChecker.isItemValid(item, isDarkTheme)) {
            int code = item.getCode();
            checkSpecialCode(item, code);
            // Eligible when the code is -3, the stored banner code is -1, or the stored code
            // differs. Example: stored 7 and item 8 gives true; stored 8 and item 8 gives false.
            if (code == -3
                    || settings.getTrackBannerEntranceCode() != code
                    || settings.getTrackBannerEntranceCode() == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 该活动的浮动广告是否满足参与活动的条件
     */
    public boolean isSecondCarrierEligible(boolean isDarkTheme) {
        final EntranceConfig.EntranceItem item = getSecondCarrierCampaign();
        if (item == null) {
            return false;
        }
        // Same rule as the banner but without the -3 exemption. True only when the stored floating
        // code is -1 or differs from the item code.
        if (EntranceChecker.isItemValid(item, isDarkTheme)) {
            int code = item.getCode();
            checkSpecialCode(item, code);
            if (settings.getTrackEntranceCode() == -1
                    || settings.getTrackEntranceCode() != code) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示完主活动，更新code
     */
    public void updateCampaignCode() {
        // Call after the main campaign has been shown. The stored code then makes isCampaignActive
        // false for that campaign.
        final EntranceConfig.MainEntrance main = getCurrentCampaign();
        if (main == null) {
            return;
        }
        settings.setDealsMainCode(main.getCode());
    }
}

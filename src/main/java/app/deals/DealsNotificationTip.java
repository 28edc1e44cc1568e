/*
 * Registers a "Deals" badge whose starting count is 1 while the campaign checker reports an active
 * campaign and 0 otherwise; every later refresh returns 0, first updating the campaign code if the
 * campaign is still active.
 */
package app.deals;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.fundamental.Tools.badge.BadgeCounter;
import belmevo.app.fundamental.Tools.badge.BadgeManager;

public class DealsNotificationTip {
    public DealsNotificationTip(BadgeManager badgeManager, DealsCampaignChecker checker) {
        badgeManager.register("Deals", "Deals节日活动提示", checker.isCampaignActive() ? 1 : 0, new BadgeCounter() {
            @Override
            public int refreshCount() {
                if (checker.isCampaignActive()) {
                    checker.updateCampaignCode();
                }
                return 0;
            }
        });
    }
}

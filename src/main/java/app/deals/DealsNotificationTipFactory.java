/*
 * Builds DealsNotificationTip instances from two providers. get asks each provider for an instance
 * at call time and passes both to newInstance. Because the tip's constructor registers the badge,
 * every get call registers it again. create wraps the providers in a factory, and newInstance
 * builds from instances the caller already holds.
 */
package app.deals;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.fundamental.Tools.badge.BadgeManager;

public final class DealsNotificationTipFactory implements Factory<DealsNotificationTip> {
  private final Provider<BadgeManager> badgeManagerProvider;

  private final Provider<DealsCampaignChecker> campaignCheckerProvider;

  public DealsNotificationTipFactory(Provider<BadgeManager> badgeManagerProvider, Provider<DealsCampaignChecker> campaignCheckerProvider) {
    this.badgeManagerProvider = badgeManagerProvider;
    this.campaignCheckerProvider = campaignCheckerProvider;
  }

  @Override
  public DealsNotificationTip get() {
    return newInstance(badgeManagerProvider.get(), campaignCheckerProvider.get());
  }

  public static DealsNotificationTipFactory create(Provider<BadgeManager> badgeManagerProvider, Provider<DealsCampaignChecker> campaignCheckerProvider) {
    return new DealsNotificationTipFactory(badgeManagerProvider, campaignCheckerProvider);
  }

  public static DealsNotificationTip newInstance(BadgeManager badgeManager, DealsCampaignChecker campaignChecker) {
    return new DealsNotificationTip(badgeManager, campaignChecker);
  }
}

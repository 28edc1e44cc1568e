package app.deals;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.fundamental.Tools.badge.BadgeManager;

/**
 * Builds a DealsNotificationTip from a BadgeManager and a DealsCampaignChecker.
 */
public final class DealsNotificationTipFactory implements Factory<DealsNotificationTip> {
  private final Provider<BadgeManager> tipProvider;

  private final Provider<DealsCampaignChecker> settingsProvider;

  public DealsNotificationTipFactory(Provider<BadgeManager> tipProvider, Provider<DealsCampaignChecker> settingsProvider) {
    this.tipProvider = tipProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DealsNotificationTip get() {
    // Resolves both providers and constructs a new instance on every call. Nothing is cached here,
    // so each call registers another "Deals" badge.
    return newInstance(tipProvider.get(), settingsProvider.get());
  }

  public static DealsNotificationTipFactory create(Provider<BadgeManager> tipProvider, Provider<DealsCampaignChecker> settingsProvider) {
    return new DealsNotificationTipFactory(tipProvider, settingsProvider);
  }

  public static DealsNotificationTip newInstance(BadgeManager tipProvider, DealsCampaignChecker settings) {
    return new DealsNotificationTip(tipProvider, settings);
  }
}

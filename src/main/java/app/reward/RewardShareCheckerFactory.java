/*
 * Dagger factory that hands out a fresh RewardShareChecker on every get(), fetching
 * AccountSettings from the provider at that moment.
 */
package app.reward;

import app.main.data.preference.account.AccountSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardShareCheckerFactory implements Factory<RewardShareChecker> {
  private final Provider<AccountSettings> provider;

  public RewardShareCheckerFactory(Provider<AccountSettings> provider) {
    this.provider = provider;
  }

  @Override
  public RewardShareChecker get() {
    // No instance is cached here, so each call repeats the open-count check in the constructor.
    return newInstance(provider.get());
  }

  public static RewardShareCheckerFactory create(Provider<AccountSettings> provider) {
    return new RewardShareCheckerFactory(provider);
  }

  public static RewardShareChecker newInstance(AccountSettings accountSettings) {
    return new RewardShareChecker(accountSettings);
  }
}

/*
 * Dagger factory that wraps the provided SharedPreferences in a new PreferenceStore on each get
 * call; create wires the provider, and newInstance builds directly.
 */
package belmevo.app.commonbusinesslayer.preference;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferenceStoreFactory implements Factory<PreferenceStore>
{
	private final Provider<SharedPreferences> preferencesProvider;

	public PreferenceStoreFactory(Provider<SharedPreferences> preferencesProvider)
	{
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public PreferenceStore get()
	{
		// Asks the provider on every call, so each store wraps whatever instance the provider
		// supplies at that moment.
		return newInstance(preferencesProvider.get());
	}

	public static PreferenceStoreFactory create(Provider<SharedPreferences> preferencesProvider)
	{
		return new PreferenceStoreFactory(preferencesProvider);
	}

	public static PreferenceStore newInstance(SharedPreferences preferences)
	{
		return new PreferenceStore(preferences);
	}
}

/*
 * Dagger factory for LanguageManager built from a TextResources and a DeviceEnvironment. get pulls
 * both providers on every call and returns a new manager each time, so each call repeats the
 * constructor's language resolution and may save a language.
 */
package belmevo.app.commonbusinesslayer.language;

import javax.inject.Provider;

import dagger.internal.Factory;
import shared.app.core.prefs.DeviceEnvironment;
import shared.app.resources.TextResources;

public final class LanguageManagerFactory implements Factory<LanguageManager>
{
	private final Provider<TextResources> resourcesProvider;
	private final Provider<DeviceEnvironment> preferencesProvider;

	public LanguageManagerFactory(Provider<TextResources> resourcesProvider,
	                              Provider<DeviceEnvironment> preferencesProvider)
	{
		this.resourcesProvider = resourcesProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public LanguageManager get()
	{
		return newInstance(resourcesProvider.get(), preferencesProvider.get());
	}

	public static LanguageManagerFactory create(Provider<TextResources> resourcesProvider,
	                                            Provider<DeviceEnvironment> preferencesProvider)
	{
		return new LanguageManagerFactory(resourcesProvider, preferencesProvider);
	}

	/**
	 * Builds directly from dependencies already in hand, without going through providers.
	 */
	public static LanguageManager newInstance(TextResources resources,
	                                          DeviceEnvironment preferences)
	{
		return new LanguageManager(resources, preferences);
	}
}

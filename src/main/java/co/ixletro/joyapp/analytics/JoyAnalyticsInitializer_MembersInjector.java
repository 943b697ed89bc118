/*
 * Sets the analytics settings field of a JoyAnalyticsInitializer from a Dagger provider.
 * injectMembers fetches one value and passes it to the static setter.
 */
package co.ixletro.joyapp.analytics;

import co.ixletro.analytics.IAnalyticsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoyAnalyticsInitializer_MembersInjector implements MembersInjector<JoyAnalyticsInitializer> {
    private final Provider<IAnalyticsSettings> mAnalyticsSettingsProvider;

    public JoyAnalyticsInitializer_MembersInjector(
            Provider<IAnalyticsSettings> mAnalyticsSettingsProvider) {
        this.mAnalyticsSettingsProvider = mAnalyticsSettingsProvider;
    }

    public static MembersInjector<JoyAnalyticsInitializer> create(
            Provider<IAnalyticsSettings> mAnalyticsSettingsProvider) {
        return new JoyAnalyticsInitializer_MembersInjector(mAnalyticsSettingsProvider);
    }

    @Override
    public void injectMembers(JoyAnalyticsInitializer instance) {
        injectMAnalyticsSettings(instance, mAnalyticsSettingsProvider.get());
    }

    /**
     * The instance is typed Object and then cast, so passing any other type throws
     * ClassCastException. The setter also lets callers outside Dagger assign the field directly.
     */
    public static void injectMAnalyticsSettings(Object instance,
            IAnalyticsSettings mAnalyticsSettings) {
        ((JoyAnalyticsInitializer) instance).mAnalyticsSettings = mAnalyticsSettings;
    }
}

/*
 * Supplies AnalyticsConfigurationController objects to Dagger from four providers: the
 * application, Onet analytics, the analytics configuration and the privacy wrapper. create stores
 * the providers, and each get call resolves all four and forwards them to newInstance, which calls
 * the controller constructor. The arguments are matched by position, so their order must stay the
 * same in the fields, the constructor, create, newInstance and the get call.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsConfigurationController_Factory implements Factory<AnalyticsConfigurationController> {
    private final Provider<Application> applicationProvider;

    private final Provider<OnetAnalytics> onetAnalyticsProvider;

    private final Provider<AppTemplateAnalyticsConfiguration> analyticsConfigurationProvider;

    private final Provider<PrivacyWrapper> privacyWrapperProvider;

    @Override
    public AnalyticsConfigurationController get() {
        // Every call resolves each provider again and builds a new controller, so the
        // trackersInitialized flag of each instance starts as false.
        return newInstance(applicationProvider.get(), onetAnalyticsProvider.get(),
                analyticsConfigurationProvider.get(), privacyWrapperProvider.get());
    }

    private AnalyticsConfigurationController_Factory(Provider<Application> applicationProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider, Provider<AppTemplateAnalyticsConfiguration> analyticsConfigurationProvider,
            Provider<PrivacyWrapper> privacyWrapperProvider) {
        this.applicationProvider = applicationProvider;
        this.onetAnalyticsProvider = onetAnalyticsProvider;
        this.analyticsConfigurationProvider = analyticsConfigurationProvider;
        this.privacyWrapperProvider = privacyWrapperProvider;
    }

    public static AnalyticsConfigurationController_Factory create(Provider<Application> applicationProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider,
            Provider<AppTemplateAnalyticsConfiguration> analyticsConfigurationProvider, Provider<PrivacyWrapper> privacyWrapperProvider) {
        return new AnalyticsConfigurationController_Factory(applicationProvider, onetAnalyticsProvider,
                analyticsConfigurationProvider, privacyWrapperProvider);
    }

    /**
     * Usable without providers when the caller already holds all four dependencies, as get does.
     */
    public static AnalyticsConfigurationController newInstance(Application application,
            OnetAnalytics onetAnalytics, AppTemplateAnalyticsConfiguration analyticsConfiguration, PrivacyWrapper privacyWrapper) {
        return new AnalyticsConfigurationController(application, onetAnalytics, analyticsConfiguration, privacyWrapper);
    }
}

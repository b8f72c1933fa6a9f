/*
 * Builds an ApptemplatePaywallDialog by passing the app configuration and OnetAnalytics to
 * PaidContentModule.providePaywallDialog. create stores the module and both providers, and each
 * get call resolves them fresh before calling the static providePaywallDialog. That static method
 * also serves callers that already hold both values, and it rejects a null dialog.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaidContentModule_ProvidePaywallDialogFactory implements Factory<ApptemplatePaywallDialog> {
    private final PaidContentModule module;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<OnetAnalytics> onetAnalyticsProvider;

    /**
     * Private so that instances come only through create.
     */
    private PaidContentModule_ProvidePaywallDialogFactory(PaidContentModule module,
            Provider<AppConfiguration> appConfigurationProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider) {
        this.module = module;
        this.appConfigurationProvider = appConfigurationProvider;
        this.onetAnalyticsProvider = onetAnalyticsProvider;
    }

    @Override
    public ApptemplatePaywallDialog get() {
        // App configuration is resolved before analytics on each call, and the module method runs
        // again each time, so whether a new dialog is built per call depends on the module.
        return providePaywallDialog(module, appConfigurationProvider.get(), onetAnalyticsProvider.get());
    }

    public static PaidContentModule_ProvidePaywallDialogFactory create(PaidContentModule module,
            Provider<AppConfiguration> appConfigurationProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider) {
        return new PaidContentModule_ProvidePaywallDialogFactory(module, appConfigurationProvider, onetAnalyticsProvider);
    }

    public static ApptemplatePaywallDialog providePaywallDialog(PaidContentModule instance,
            AppConfiguration appConfiguration, OnetAnalytics onetAnalytics) {
        // Throws a NullPointerException if the module returns null instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(instance.providePaywallDialog(appConfiguration, onetAnalytics));
    }
}

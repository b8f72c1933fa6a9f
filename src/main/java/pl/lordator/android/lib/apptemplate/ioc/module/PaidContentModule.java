/*
 * Declares the paid-content objects, each singleton-scoped: a PaidContentVerifier built from Piano
 * and app configuration, an ArticlePaidContentDelegate wrapping that verifier, and a paywall
 * dialog.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import dagger.Provides;

import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaidContentDelegate;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;

@dagger.Module
public class PaidContentModule {

    @Singleton
    @Provides
    public PaidContentVerifier providePaidContentVerifier(AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
                                                          AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        return new PaidContentVerifier(pianoConfiguration, appConfiguration);
    }

    @Singleton
    @Provides
    public ArticlePaidContentDelegate provideArticlePaidContentDelegate(PaidContentVerifier paidContentVerifier) {
        return new ArticlePaidContentDelegate(paidContentVerifier);
    }

    @Singleton
    @Provides
    public ApptemplatePaywallDialog providePaywallDialog(AppTemplateApplicationConfiguration.AppConfiguration appConfiguration, OnetAnalytics onetAnalytics) {
        // The dialog's minimum height and maximum height percentage come from app configuration
        // and are read once, when the single instance is made, so later changes to them are not
        // seen.
        return new ApptemplatePaywallDialog(appConfiguration.getPaywallDialogMinHeight(),
                appConfiguration.getPaywallDialogMaxHeightPercent(), onetAnalytics);
    }
}

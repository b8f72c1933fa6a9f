/*
 * Fills the four injected fields of a BaseArticleListActivity from providers: app configuration,
 * article bridge, analytics and event factory. create captures the providers, and each
 * injectMembers call pulls one fresh value from every provider and writes it straight into the
 * activity's fields. The static inject methods assign one field each, so they can set a single
 * dependency without the providers. Those fields must be visible from this package for the direct
 * assignments to compile.
 */
package pl.lordator.android.lib.apptemplate.list;

import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration.AppConfiguration;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;

import dagger.internal.Provider;

public final class BaseArticleListActivity_MembersInjector implements MembersInjector<BaseArticleListActivity> {
    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<ArticleBridge> articleBridgeProvider;

    private final Provider<OnetAnalytics> analyticsProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    /**
     * Private so that instances come only through create.
     */
    private BaseArticleListActivity_MembersInjector(Provider<AppConfiguration> appConfigurationProvider,
            Provider<ArticleBridge> articleBridgeProvider, Provider<OnetAnalytics> analyticsProvider,
            Provider<EventFactory> eventFactoryProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.articleBridgeProvider = articleBridgeProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    @Override
    public void injectMembers(BaseArticleListActivity instance) {
        // Fields are set in a fixed order, one provider get per field; calling injectMembers again
        // overwrites every field with whatever the providers return at that moment.
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectArticleBridge(instance, articleBridgeProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectEventFactory(instance, eventFactoryProvider.get());
    }

    /**
     * Returns the result typed as the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<BaseArticleListActivity> create(
            Provider<AppConfiguration> appConfigurationProvider,
            Provider<ArticleBridge> articleBridgeProvider, Provider<OnetAnalytics> analyticsProvider,
            Provider<EventFactory> eventFactoryProvider) {
        return new BaseArticleListActivity_MembersInjector(appConfigurationProvider, articleBridgeProvider, analyticsProvider, eventFactoryProvider);
    }

    public static void injectAppConfiguration(BaseArticleListActivity instance,
            AppConfiguration appConfiguration) {
        // Direct field assignment with no null check, so a null argument leaves the field null.
        instance.appConfiguration = appConfiguration;
    }

    public static void injectArticleBridge(BaseArticleListActivity instance, ArticleBridge articleBridge) {
        instance.articleBridge = articleBridge;
    }

    public static void injectAnalytics(BaseArticleListActivity instance, OnetAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectEventFactory(BaseArticleListActivity instance,
            EventFactory eventFactory) {
        instance.eventFactory = eventFactory;
    }
}

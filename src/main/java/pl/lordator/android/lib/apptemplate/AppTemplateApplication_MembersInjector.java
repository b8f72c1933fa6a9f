/*
 * Sets the dependency fields of an AppTemplateApplication that already exists. create() stores 22
 * Dagger providers in a fixed order. injectMembers then calls get() on each, casts the result and
 * hands it to a static inject method that assigns exactly one field. The sneak-peek and web-view
 * controllers are the exception: their providers are wrapped with DoubleCheck.lazy, so the field
 * receives a Lazy and the controller is built only at its first get(). The static inject methods
 * can also be called on their own to set a single field without touching the others.
 */
package pl.lordator.android.lib.apptemplate;

import dagger.Lazy;
import dagger.MembersInjector;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.component.AdvertisementConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AnalyticsConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.ArticleConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AudioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.FrescoConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.OcdnConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.EvroLioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SpringbokController;
import pl.lordator.android.lib.apptemplate.configuration.component.StrictModeConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.WebViewConfigurationController;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.paywall.Paywall;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Injects the fields of AppTemplateApplication from one Provider per field. The application
 * object is created elsewhere, so its dependencies arrive as assigned fields, not constructor
 * arguments.
 */
public final class AppTemplateApplication_MembersInjector implements MembersInjector<AppTemplateApplication> {
    /**
     * Provider carries no element type. The only type check for each field is the cast in
     * injectMembers, which fails with a ClassCastException when a provider returns the wrong
     * object.
     */
    private final Provider accountProvider;
    /**
     * All provider fields are final and assigned once in the constructor, so the set of providers
     * an injector uses is fixed for its whole lifetime.
     */
    private final Provider adsManagerProvider;
    private final Provider
            advertisementConfigurationControllerProvider;
    private final Provider
            analyticsConfigurationControllerProvider;
    /**
     * Supplies the nested AppConfiguration type of AppTemplateApplicationConfiguration;
     * injectMembers casts to that nested type, not to the outer class.
     */
    private final Provider appConfigurationProvider;
    private final Provider appSettingsProvider;
    /**
     * When this is an ApplicationLifecycle_Factory, each get() on it constructs a new
     * ApplicationLifecycle and sets its push service provider before returning it.
     */
    private final Provider applicationLifecycleProvider;
    private final Provider applicationPrefetchControllerProvider;
    private final Provider
            articleConfigurationControllerProvider;
    private final Provider
            audioPlayerConfigurationControllerProvider;
    private final Provider composerProvider;
    private final Provider
            frescoConfigurationControllerProvider;
    private final Provider ocdnConfigurationControllerProvider;
    private final Provider onetAnalyticsProvider;
    private final Provider paywallProvider;
    private final Provider paywallAnalyticsProvider;
    private final Provider pianoConfigurationProvider;
    private final Provider
            evroLioPlayerConfigurationControllerProvider;
    /**
     * Never called directly by injectMembers; it only becomes the backing provider of a Lazy.
     * Because the Lazy is raw, a provider returning the wrong type does not fail during injection.
     * It fails where the application reads the Lazy's value as a SneakPeekConfigurationController.
     */
    private final Provider
            sneakPeekConfigurationControllerLazyProvider;
    private final Provider springbokControllerProvider;
    private final Provider
            strictModeConfigurationControllerProvider;
    /**
     * Wrapped in a Lazy the same way as the sneak-peek provider, so its get() runs on the
     * application's first read of the web-view controller, not during injection.
     */
    private final Provider
            webViewConfigurationControllerLazyProvider;

    /**
     * The order of these parameters must match create(). Every parameter is a Provider, so a
     * swapped pair still compiles and only shows up at the cast in injectMembers. If the two types
     * happen to agree, it is never caught.
     */
    private AppTemplateApplication_MembersInjector(
            Provider strictModeConfigurationControllerProvider,
            Provider sneakPeekConfigurationControllerLazyProvider,
            Provider evroLioPlayerConfigurationControllerProvider,
            Provider articleConfigurationControllerProvider,
            Provider ocdnConfigurationControllerProvider,
            Provider frescoConfigurationControllerProvider,
            Provider analyticsConfigurationControllerProvider,
            Provider advertisementConfigurationControllerProvider,
            Provider webViewConfigurationControllerLazyProvider,
            Provider applicationLifecycleProvider,
            Provider springbokControllerProvider,
            Provider applicationPrefetchControllerProvider,
            Provider onetAnalyticsProvider,
            Provider audioPlayerConfigurationControllerProvider,
            Provider adsManagerProvider, Provider paywallProvider,
            Provider paywallAnalyticsProvider, Provider accountProvider,
            Provider pianoConfigurationProvider,
            Provider appSettingsProvider,
            Provider appConfigurationProvider,
            Provider composerProvider) {
        // References are stored as given, with no null check, so a null provider goes unnoticed
        // until injectMembers uses it.
        this.strictModeConfigurationControllerProvider = strictModeConfigurationControllerProvider;
        this.sneakPeekConfigurationControllerLazyProvider = sneakPeekConfigurationControllerLazyProvider;
        this.evroLioPlayerConfigurationControllerProvider = evroLioPlayerConfigurationControllerProvider;
        this.articleConfigurationControllerProvider = articleConfigurationControllerProvider;
        this.ocdnConfigurationControllerProvider = ocdnConfigurationControllerProvider;
        this.frescoConfigurationControllerProvider = frescoConfigurationControllerProvider;
        this.analyticsConfigurationControllerProvider = analyticsConfigurationControllerProvider;
        this.advertisementConfigurationControllerProvider = advertisementConfigurationControllerProvider;
        this.webViewConfigurationControllerLazyProvider = webViewConfigurationControllerLazyProvider;
        this.applicationLifecycleProvider = applicationLifecycleProvider;
        this.springbokControllerProvider = springbokControllerProvider;
        this.applicationPrefetchControllerProvider = applicationPrefetchControllerProvider;
        this.onetAnalyticsProvider = onetAnalyticsProvider;
        this.audioPlayerConfigurationControllerProvider = audioPlayerConfigurationControllerProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.paywallProvider = paywallProvider;
        this.paywallAnalyticsProvider = paywallAnalyticsProvider;
        this.accountProvider = accountProvider;
        this.pianoConfigurationProvider = pianoConfigurationProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        // After this line every field is set and the injector holds no other state, so one
        // injector can be used for many application instances.
        this.composerProvider = composerProvider;
    }

    /**
     * This is the only way to build the injector from outside, since the constructor is private.
     * It returns a new injector on every call and fetches nothing yet: the providers are first
     * asked for values in injectMembers, so the injector can exist before any dependency has been
     * built.
     */
    public static MembersInjector<AppTemplateApplication> create(
            Provider strictModeConfigurationControllerProvider,
            Provider sneakPeekConfigurationControllerLazyProvider,
            Provider evroLioPlayerConfigurationControllerProvider,
            Provider articleConfigurationControllerProvider,
            Provider ocdnConfigurationControllerProvider,
            Provider frescoConfigurationControllerProvider,
            Provider analyticsConfigurationControllerProvider,
            Provider advertisementConfigurationControllerProvider,
            Provider webViewConfigurationControllerLazyProvider,
            Provider applicationLifecycleProvider,
            Provider springbokControllerProvider,
            Provider applicationPrefetchControllerProvider,
            Provider onetAnalyticsProvider,
            Provider audioPlayerConfigurationControllerProvider,
            Provider adsManagerProvider, Provider paywallProvider,
            Provider paywallAnalyticsProvider, Provider accountProvider,
            Provider pianoConfigurationProvider,
            Provider appSettingsProvider,
            Provider appConfigurationProvider,
            Provider composerProvider) {
        // Forwards all 22 providers positionally, in the same order as its own parameter list.
        return new AppTemplateApplication_MembersInjector(
                strictModeConfigurationControllerProvider, sneakPeekConfigurationControllerLazyProvider,
                evroLioPlayerConfigurationControllerProvider, articleConfigurationControllerProvider,
                ocdnConfigurationControllerProvider, frescoConfigurationControllerProvider,
                analyticsConfigurationControllerProvider, advertisementConfigurationControllerProvider,
                webViewConfigurationControllerLazyProvider, applicationLifecycleProvider,
                springbokControllerProvider, applicationPrefetchControllerProvider, onetAnalyticsProvider,
                audioPlayerConfigurationControllerProvider, adsManagerProvider, paywallProvider,
                paywallAnalyticsProvider, accountProvider, pianoConfigurationProvider,
                appSettingsProvider, appConfigurationProvider, composerProvider);
    }

    /**
     * Each static inject method, here and below, assigns one field of instance and does nothing
     * else. Neither argument is checked, so a null instance throws NullPointerException and a null
     * value is simply stored. The field is written from this class, so it must be visible within
     * the package. A call overwrites whatever value the field held before.
     */
    public static void injectAccount(AppTemplateApplication instance, Account account) {
        instance.account = account;
    }

    public static void injectAdsManager(AppTemplateApplication instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectAdvertisementConfigurationController(
            AppTemplateApplication instance,
            AdvertisementConfigurationController advertisementConfigurationController) {
        instance.advertisementConfigurationController = advertisementConfigurationController;
    }

    public static void injectAnalyticsConfigurationController(
            AppTemplateApplication instance,
            AnalyticsConfigurationController analyticsConfigurationController) {
        instance.analyticsConfigurationController = analyticsConfigurationController;
    }

    /**
     * The value is the nested AppConfiguration type, so the application's field must be declared
     * with that nested type.
     */
    public static void injectAppConfiguration(AppTemplateApplication instance,
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectAppSettingsProvider(AppTemplateApplication instance,
            AppSettingsProvider appSettingsProvider) {
        instance.appSettingsProvider = appSettingsProvider;
    }

    public static void injectApplicationLifecycle(AppTemplateApplication instance,
            ApplicationLifecycle applicationLifecycle) {
        instance.applicationLifecycle = applicationLifecycle;
    }

    public static void injectApplicationPrefetchController(AppTemplateApplication instance,
            ApplicationPrefetchController applicationPrefetchController) {
        instance.applicationPrefetchController = applicationPrefetchController;
    }

    public static void injectArticleConfigurationController(AppTemplateApplication instance,
            ArticleConfigurationController articleConfigurationController) {
        instance.articleConfigurationController = articleConfigurationController;
    }

    public static void injectAudioPlayerConfigurationController(AppTemplateApplication instance,
            AudioPlayerConfigurationController audioPlayerConfigurationController) {
        instance.audioPlayerConfigurationController = audioPlayerConfigurationController;
    }

    public static void injectComposer(AppTemplateApplication instance, Composer composer) {
        instance.composer = composer;
    }

    public static void injectFrescoConfigurationController(AppTemplateApplication instance,
            FrescoConfigurationController frescoConfigurationController) {
        instance.frescoConfigurationController = frescoConfigurationController;
    }

    public static void injectOcdnConfigurationController(AppTemplateApplication instance,
            OcdnConfigurationController ocdnConfigurationController) {
        instance.ocdnConfigurationController = ocdnConfigurationController;
    }

    public static void injectOnetAnalytics(AppTemplateApplication instance,
            OnetAnalytics onetAnalytics) {
        instance.onetAnalytics = onetAnalytics;
    }

    public static void injectPaywall(AppTemplateApplication instance, Paywall paywall) {
        instance.paywall = paywall;
    }

    public static void injectPaywallAnalytics(AppTemplateApplication instance,
            PaywallAnalytics paywallAnalytics) {
        instance.paywallAnalytics = paywallAnalytics;
    }

    public static void injectPianoConfiguration(AppTemplateApplication instance,
            AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration) {
        instance.pianoConfiguration = pianoConfiguration;
    }

    public static void injectEvroLioPlayerConfigurationController(
            AppTemplateApplication instance,
            EvroLioPlayerConfigurationController evroLioPlayerConfigurationController) {
        instance.evroLioPlayerConfigurationController = evroLioPlayerConfigurationController;
    }

    /**
     * The field receives a Lazy, not the controller. Assigning a new Lazy discards any instance
     * that an earlier Lazy had already built and cached.
     */
    public static void injectSneakPeekConfigurationControllerLazy(AppTemplateApplication instance,
            Lazy<SneakPeekConfigurationController> sneakPeekConfigurationControllerLazy) {
        instance.sneakPeekConfigurationControllerLazy = sneakPeekConfigurationControllerLazy;
    }

    public static void injectSpringbokController(AppTemplateApplication instance,
            SpringbokController springbokController) {
        instance.springbokController = springbokController;
    }

    public static void injectStrictModeConfigurationController(AppTemplateApplication instance,
            StrictModeConfigurationController strictModeConfigurationController) {
        instance.strictModeConfigurationController = strictModeConfigurationController;
    }

    public static void injectWebViewConfigurationControllerLazy(AppTemplateApplication instance,
            Lazy<WebViewConfigurationController> webViewConfigurationControllerLazy) {
        instance.webViewConfigurationControllerLazy = webViewConfigurationControllerLazy;
    }

    /**
     * Fills all 22 fields on each call. Every plain provider's get() runs exactly once per call,
     * while the two lazy fields get fresh Lazy wrappers whose providers have not run yet. Calling
     * it a second time on the same instance fetches new values and overwrites every field.
     */
    @Override
    public void injectMembers(AppTemplateApplication instance) {
        // Fields are filled in this fixed order, which follows the constructor parameters rather
        // than the alphabetical order of the inject methods. Any side effect of building one
        // dependency happens before the next get(). If a get() or cast throws, fields assigned
        // above keep their new values and those below keep their old ones.
        injectStrictModeConfigurationController(instance,
                (StrictModeConfigurationController) strictModeConfigurationControllerProvider.get());
        // DoubleCheck.lazy wraps the provider without calling it. The first get() on the Lazy
        // calls the provider and caches the result. Later get() calls return that same object,
        // also across threads, because DoubleCheck uses double-checked locking.
        injectSneakPeekConfigurationControllerLazy(instance,
                DoubleCheck.lazy(sneakPeekConfigurationControllerLazyProvider));
        injectEvroLioPlayerConfigurationController(instance,
                (EvroLioPlayerConfigurationController) evroLioPlayerConfigurationControllerProvider.get());
        injectArticleConfigurationController(instance,
                (ArticleConfigurationController) articleConfigurationControllerProvider.get());
        injectOcdnConfigurationController(instance,
                (OcdnConfigurationController) ocdnConfigurationControllerProvider.get());
        injectFrescoConfigurationController(instance,
                (FrescoConfigurationController) frescoConfigurationControllerProvider.get());
        injectAnalyticsConfigurationController(instance,
                (AnalyticsConfigurationController) analyticsConfigurationControllerProvider.get());
        injectAdvertisementConfigurationController(instance,
                (AdvertisementConfigurationController) advertisementConfigurationControllerProvider.get());
        // Same deferred pattern as the sneak-peek controller: nothing is built here, so the cost
        // of constructing the web-view controller is paid only if the application reads the Lazy.
        injectWebViewConfigurationControllerLazy(instance,
                DoubleCheck.lazy(webViewConfigurationControllerLazyProvider));
        // If this provider is an ApplicationLifecycle_Factory, this get() constructs a new
        // ApplicationLifecycle from account, paywall, bookmarks and lifecycle delegate, then sets
        // its push service provider before returning it.
        injectApplicationLifecycle(instance, (ApplicationLifecycle) applicationLifecycleProvider.get());
        injectSpringbokController(instance, (SpringbokController) springbokControllerProvider.get());
        injectApplicationPrefetchController(instance,
                (ApplicationPrefetchController) applicationPrefetchControllerProvider.get());
        injectOnetAnalytics(instance, (OnetAnalytics) onetAnalyticsProvider.get());
        injectAudioPlayerConfigurationController(instance,
                (AudioPlayerConfigurationController) audioPlayerConfigurationControllerProvider.get());
        injectAdsManager(instance, (AdsManager) adsManagerProvider.get());
        // Account and paywall are also constructor arguments of ApplicationLifecycle in
        // ApplicationLifecycle_Factory. The application and its lifecycle share one object only if
        // the providers passed to both return the same instance.
        injectPaywall(instance, (Paywall) paywallProvider.get());
        injectPaywallAnalytics(instance, (PaywallAnalytics) paywallAnalyticsProvider.get());
        injectAccount(instance, (Account) accountProvider.get());
        injectPianoConfiguration(instance,
                (AppTemplateApplicationConfiguration.PianoConfiguration) pianoConfigurationProvider.get());
        injectAppSettingsProvider(instance, (AppSettingsProvider) appSettingsProvider.get());
        injectAppConfiguration(instance,
                (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get());
        // This is the last assignment; once it returns, every field handled by this injector is
        // set, but the two controllers behind a Lazy may still be unbuilt.
        injectComposer(instance, (Composer) composerProvider.get());
    }
}

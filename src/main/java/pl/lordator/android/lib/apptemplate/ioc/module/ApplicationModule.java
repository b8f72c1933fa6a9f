/*
 * Supplies the application-wide bindings: the application and its context, the UI and background
 * executors, and the paywall machinery. In that machinery one Composer, built on the paywall and a
 * ComposerRequestBuilder, is shared by the composer manager and by every Piano article composer
 * the executor factory makes. PaywallAccount adapts the app's Account to the paywall library by
 * reading it on every call. PaywallConfiguration copies the Piano configuration, with defaults for
 * missing values. Most bindings are @Singleton, so the component keeps one instance of each; the
 * context, layout inflater and network info are provided anew per request.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.account.AccountData;
import pl.lordator.android.lib.apptemplate.internal.account.RingAccountData;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.EventFactory;
import pl.lordator.android.lib.apptemplate.internal.ocdn.OcdnUrlProvider;
import pl.lordator.android.lib.apptemplate.internal.prefetch.FetchController;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerRequestBuilder;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.apptemplate.paywall.composer.PianoArticleComposer;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;
import pl.lordator.android.lib.apptemplate.view.activity.detail.FlingGestureDetector;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory;
import pl.lordator.android.lib.article.util.NetworkInfo;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.paywall.PaywallAccount;
import pl.lordator.android.lib.paywall.PaywallConfiguration;
import pl.lordator.android.lib.paywall.piano.AuthConfig;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.JobExecutor;
import pl.lordator.android.lib.toolkit.domain.executor.implicitly.UiExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

/**
 * Application-wide objects: the application and its context, executors, the paywall glue, ads
 * and link handling.
 */
@dagger.Module
public class ApplicationModule {

    /**
     * Singleton, so this one Composer serves GenericComposerManager and every PianoArticleComposer
     * from providesPaywallExecutorFactory, all with the same request builder.
     */
    @dagger.Provides
    @Singleton
    public Composer provideComposer(ComposerRequestBuilder composerRequestBuilder) {
        // The paywall comes from the component being built; the Injector holds it before any
        // injection runs.
        return new Composer(Injector.obtain().component().paywall(), composerRequestBuilder);
    }

    /**
     * One manager for the app, pairing the shared composer with the paywall dialog.
     */
    @dagger.Provides
    @Singleton
    public GenericComposerManager provideComposerManager(
            Composer composer,
            ApptemplatePaywallDialog apptemplatePaywallDialog
    ) {
        return new GenericComposerManager(composer, apptemplatePaywallDialog);
    }

    /**
     * The single builder made here is handed both to the Composer and to each
     * PianoArticleComposer, so all compose requests are built the same way.
     */
    @dagger.Provides
    @Singleton
    public ComposerRequestBuilder provideComposerRequestBuilder(
            PaidContentVerifier paidContentVerifier,
            Account account,
            AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
            FetchController fetchController,
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration
    ) {
        return new ComposerRequestBuilder(paidContentVerifier, account, pianoConfiguration, appConfiguration);
    }

    @dagger.Provides
    @Singleton
    public DeepLinkNavigator provideDeepLinkNavigator(PaywallManager paywallManager) {
        return new DeepLinkNavigator(paywallManager);
    }

    /**
     * Receives the Context of providesContext, which is the application context, so the ads
     * manager is not tied to any activity.
     */
    @dagger.Provides
    @Singleton
    public AdsManager provideGlobalAdsController(Context context, Paywall paywall) {
        return new AdsManager(context, paywall);
    }

    @dagger.Provides
    @Singleton
    public MainUrlHandler provideMainUrlHandler(
            AppTemplateApplicationConfiguration.AppConfiguration applicationConfiguration,
            OnetAnalytics onetAnalytics,
            EventFactory eventFactory
    ) {
        return new MainUrlHandler(applicationConfiguration, onetAnalytics, eventFactory);
    }

    /**
     * Returns the very AppTemplateApplication object, so Application and AppTemplateApplication
     * resolve to one instance.
     */
    @dagger.Provides
    @Singleton
    public Application providesApplication(AppTemplateApplication application) {
        return application;
    }

    /**
     * Unscoped, but each call returns the application's context. Every Context this module hands
     * out, here and to the providers below, is therefore the application's.
     */
    @dagger.Provides
    public Context providesContext(AppTemplateApplication application) {
        return application.getApplicationContext();
    }

    /**
     * One detector for the app, built on the application context and shared by every class that
     * injects it.
     */
    @dagger.Provides
    @Singleton
    public FlingGestureDetector providesFlingGestureDetector(Context context) {
        return new FlingGestureDetector(context);
    }

    /**
     * Static, so Dagger calls it without a module instance; the scoped ImageUrlProvider binding
     * keeps the first OcdnUrlProvider it receives.
     */
    @dagger.Provides
    @Singleton
    public static ImageUrlProvider providesImageUrlProvider(OcdnUrlProvider ocdnUrlProvider) {
        return ocdnUrlProvider;
    }

    /**
     * Inflates with the application context, so views from this inflater use the application's
     * theme, not an activity's.
     */
    @dagger.Provides
    public LayoutInflater providesLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Unscoped, so each injection point gets its own NetworkInfo over the application.
     */
    @dagger.Provides
    public NetworkInfo providesNetworkInfo(AppTemplateApplication application) {
        return new NetworkInfo(application);
    }

    /**
     * The paywall's view of the app's account. Ids and purchased resources come from a Ring
     * profile; any other profile has none.
     */
    @dagger.Provides
    @Singleton
    public PaywallAccount providesPaywallAccount(Account account) {
        // Every method reads the Account when called, so logins and profile changes show up
        // without rebuilding this singleton.
        return new PaywallAccount() {
            @Override
            public boolean isLogged() {
                return account.isLogged();
            }

            @Override
            public long getUserId() {
                RingAccountData profile = ringProfile(account);
                // With a null or non-Ring profile the id is 0.
                return profile != null ? profile.getUserId() : 0L;
            }

            @Nullable
            @Override
            public String getEmail() {
                return account.getEmail();
            }

            @Nullable
            @Override
            public String getAccessToken() {
                return account.getAccessToken();
            }

            @NonNull
            @Override
            public String getClientId() {
                RingAccountData profile = ringProfile(account);
                // Gives the Ring application id as decimal text, e.g. 4711 becomes "4711".
                // Otherwise it returns the empty string, keeping the @NonNull promise.
                return profile != null ? String.valueOf(profile.getApplicationId()) : "";
            }

            @Override
            public boolean isSubscriptionValid(@NonNull String resourceId) {
                RingAccountData profile = ringProfile(account);
                // No Ring profile means no subscriptions, so every resource is refused.
                if (profile == null) {
                    return false;
                }
                // A linear, exact, case-sensitive match against the profile's resource ids. For
                // "abc" and ids ["ABC", "abc"], the first fails and the second returns true; an
                // empty list gives false.
                for (String id : profile.getResourcesIds()) {
                    if (resourceId.equals(id)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * instanceof is false for null, so a missing profile and a non-Ring profile both give null.
     */
    @Nullable
    private static RingAccountData ringProfile(Account account) {
        AccountData profile = account.getUserProfile();
        return profile instanceof RingAccountData ? (RingAccountData) profile : null;
    }

    /**
     * Each executor the article library asks for is a new Piano composer over the shared composer
     * and request builder.
     */
    @dagger.Provides
    @Singleton
    public PaywallExecutorFactory providesPaywallExecutorFactory(
            AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
            ComposerRequestBuilder composerRequestBuilder,
            RemoteConfiguration remoteConfiguration,
            Context context,
            Composer composer
    ) {
        // Each call of the factory builds a new PianoArticleComposer and reads the success page
        // category name again; the composer and request builder are the shared singletons.
        return () -> new PianoArticleComposer(composer, composerRequestBuilder, context,
                pianoConfiguration.getSuccessPageCategoryName());
    }

    /**
     * Replaces missing Piano values. A null application id, private key or API host path becomes
     * "", and a null endpoint becomes EU. A null app name falls back to the application's name:
     * with appName null and application name "News", "News" is passed. Other values go through as
     * they are.
     */
    @dagger.Provides
    @Singleton
    public PaywallConfiguration providesPianoLibConfiguration(
            AppTemplateApplicationConfiguration.AppConfiguration applicationConfiguration,
            AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration
    ) {
        String applicationId = pianoConfiguration.getApplicationId();
        // The auth header name is always "Authorization"; a null auth value gives AuthConfig("",
        // "Authorization") rather than no AuthConfig.
        String authValue = pianoConfiguration.getAuthValue();
        String appName = pianoConfiguration.getAppName();
        return new PaywallConfiguration(
                applicationId != null ? applicationId : "",
                pianoConfiguration.getApplicationVersionName(),
                pianoConfiguration.getPrivateKey() != null ? pianoConfiguration.getPrivateKey() : "",
                pianoConfiguration.getEndpoint() != null ? pianoConfiguration.getEndpoint() : PaywallConfiguration.Endpoint.EU,
                pianoConfiguration.getCustomVariables(),
                pianoConfiguration.getFunctionalityResourcesIdMap(),
                pianoConfiguration.isReportPurchaseAsThirdPartyConversion(),
                pianoConfiguration.getApiHostPath() != null ? pianoConfiguration.getApiHostPath() : "",
                authValue != null ? new AuthConfig(authValue, "Authorization") : new AuthConfig("", "Authorization"),
                appName != null ? appName : applicationConfiguration.getApplicationName(),
                pianoConfiguration.getSubscriptionOfflineValiditySeconds(),
                pianoConfiguration.isUseCrossAppResourcesCheck(),
                pianoConfiguration.isHandleFakeUsers(),
                pianoConfiguration.getFakeUsersMigrationUrl(),
                pianoConfiguration.isShouldCheckDeviceLimit(),
                pianoConfiguration.getDeviceLimitHost(),
                pianoConfiguration.getPaywallTagName(),
                pianoConfiguration.getHardPaywallTagName(),
                pianoConfiguration.getC1xSiteId(),
                pianoConfiguration.isSendUserData(),
                pianoConfiguration.isFirebaseTrackingEnabled(),
                pianoConfiguration.isEvroLioTrackingEnabled(),
                pianoConfiguration.isPianoTrackingEnabled()
        );
    }

    @dagger.Provides
    @Singleton
    public static PostExecutionThread providesPostExecutionThread(UiExecutor uiExecutor) {
        return uiExecutor;
    }

    /**
     * Likewise, every ThreadExecutor request gets the one JobExecutor kept by this binding.
     */
    @dagger.Provides
    @Singleton
    public static ThreadExecutor providesThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }
}

/*
 * An abstract Android Application base that wires the app's configuration controllers through
 * Dagger and starts them in two phases. onCreate initializes only the Branch controller.
 * initializeComponent with false injects the fields and initializes ads. When onFetchFinish
 * reports that remote config has been fetched, initializeConfigurations builds a fresh component,
 * injects again with finalInitialization true, and initializes each controller in a fixed order.
 * It then calls the subclass hook and marks the Injector as configured. The splash-facing listener
 * is notified at most once through notifyConfigurationInitialized. Subclasses supply the
 * component, remote-config fetching and the article and sneak-peek view type lists.
 */
package pl.lordator.android.lib.apptemplate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.evrolio.logger.RingLogger;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateConfigurationProvider;
import pl.lordator.android.lib.apptemplate.configuration.component.AdvertisementConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AnalyticsConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.ArticleConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.AudioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.BranchIoConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.FrescoConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.OcdnConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.EvroLioPlayerConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SneakPeekConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.SpringbokController;
import pl.lordator.android.lib.apptemplate.configuration.component.StrictModeConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.component.WebViewConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.remote.ConfigurationInitializationListener;
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.AdsManager;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.internal.inapp.InAppMessaging;
import pl.lordator.android.lib.apptemplate.internal.prefetch.ApplicationPrefetchController;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule;
import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleConfigurationProvider;
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate;
import pl.lordator.android.lib.paywall.Paywall;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfigurationProvider;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView;

import app.webview.WebViewConfiguration;
import app.webview.WebViewConfigurationProvider;

public abstract class AppTemplateApplication extends Application implements AppTemplateConfigurationProvider,
        ArticleConfigurationProvider, SneakPeekListConfigurationProvider, WebViewConfigurationProvider,
        RemoteConfigNotifier {
    
    /**
     * These fields stay null until initializeComponent injects them; each injection overwrites
     * them with instances from the component passed in.
     */
    @Inject
    ApplicationLifecycle applicationLifecycle;
    @Inject
    Account account;
    @Inject
    AdsManager adsManager;
    @Inject
    AppSettingsProvider appSettingsProvider;
    @Inject
    Composer composer;
    @Inject
    ArticleConfigurationController articleConfigurationController;
    /**
     * Lazy delays building the controller until the first get call, here from
     * createWebViewConfiguration.
     */
    @Inject
    Lazy<WebViewConfigurationController> webViewConfigurationControllerLazy;
    @Inject
    FrescoConfigurationController frescoConfigurationController;
    @Inject
    protected Paywall paywall;
    @Inject
    AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    ApplicationPrefetchController applicationPrefetchController;
    @Inject
    StrictModeConfigurationController strictModeConfigurationController;
    @Inject
    Lazy<SneakPeekConfigurationController> sneakPeekConfigurationControllerLazy;
    @Inject
    SpringbokController springbokController;
    @Inject
    OcdnConfigurationController ocdnConfigurationController;
    @Inject
    AdvertisementConfigurationController advertisementConfigurationController;
    @Inject
    AudioPlayerConfigurationController audioPlayerConfigurationController;
    @Inject
    EvroLioPlayerConfigurationController evroLioPlayerConfigurationController;
    @Inject
    AnalyticsConfigurationController analyticsConfigurationController;
    @Inject
    OnetAnalytics onetAnalytics;
    @Inject
    PaywallAnalytics paywallAnalytics;

    /**
     * Built during field initialization with this, before onCreate runs and without the Dagger
     * component, so onCreate can start it before any injection.
     */
    protected BranchIoConfigurationController branchIoConfigurationController
            = new BranchIoConfigurationController( this );

    /**
     * Set by setConfigurationInitializationListener. It is cleared after one notification or by
     * removeConfigurationInitializationListener.
     */
    protected ConfigurationInitializationListener initializeConfigurationListener;

    /**
     * Read for the dark theme flag and the JavaScript functions provider, so it must be set before
     * createWebViewConfiguration or initializeConfigurations runs.
     */
    protected ConfigurationModule configurationModule;

    /**
     * Metoda tworząca komponent aplikacyjny dla całej dependency injection aplikacji.
     */
    public abstract AppTemplateComponent createAppComponent();




    @Override
    @NonNull
    public ArticleConfiguration createArticleConfiguration() {
        // Needs a prior injection; before initializeComponent the controller field is null.
        return articleConfigurationController.createArticleConfiguration();
    }

    @Override
    @NonNull
    public SneakPeekListConfiguration createSneakPeekListConfiguration() {
        return sneakPeekConfigurationControllerLazy.get().createSneakPeekListConfiguration();
    }

    @Override
    @NonNull
    public WebViewConfiguration createWebViewConfiguration() {
        RingLogger.info( "Create WebViewConfiguration", AppTemplateLogCategory.APP_START );

        // The theme flag and the JavaScript provider both come from configurationModule, so a null
        // module makes this throw.
        return webViewConfigurationControllerLazy.get().createWebViewConfiguration(
                configurationModule.isDarkThemeEnabled(), configurationModule.webViewJavaScriptFunctionsProvider );
    }

    public abstract void fetchRemoteConfig();

    @Override
    @NonNull
    public OnetAnalytics getAnalytics() {
        return onetAnalytics;
    }

    /**
     * Zwraca listę klas delegatów dla renderowania treści artykułów, która dla każdej klasy edytora powinna zawierać
     * przypisaną klasę delegata.
     *
     * @return lista klas delegatów
     */
    public abstract List< Class< ? extends BaseArticleViewDelegate< ? > > > getArticleViewTypes();

    public abstract List< Class< ? extends SneakPeekItemView< ? > > > getSneakPeekViewTypes();

    /**
     * Tworzy komponent w dependency injection.
     *
     * @param finalInitialization - parametr określający, ze inicjalizacja ma zostać przeprowadzona po inicjalizacji
     *                            remote configa
     */
    public void initializeComponent( final boolean finalInitialization, final AppTemplateComponent appComponent ) {
        RingLogger.info( "Create ConfigurationModule and inject it. Is final initialization: " + finalInitialization,
                AppTemplateLogCategory.APP_START );

        // The Injector must be initialized first, so the inject call below fills the fields from
        // this appComponent and not from an earlier one.
        Injector.initialize( appComponent, finalInitialization );

        Injector.obtain().component().inject( this );

        // Ads are initialized only in the first phase, so the final pass does not initialize them
        // again.
        if( !finalInitialization ) {
            advertisementConfigurationController.initialize();
            RingLogger.info( "Initialize analytics", AppTemplateLogCategory.APP_START );
        }

        RingLogger.info( "AppComponent injected. Is final initialization: " + finalInitialization,
                AppTemplateLogCategory.APP_START );
    }

    public abstract void initializeRemoteConfig( boolean isPianoFetchDifferent );

    public abstract boolean isConfigurationInitializationFinished();

    public void notifyConfigurationInitialized() {
        if( initializeConfigurationListener != null ) {
            RingLogger.info( "Notify Splash that Configuration is initialized", AppTemplateLogCategory.APP_START );
            // The listener is cleared right after the callback, so a second call logs the warning
            // below instead of notifying twice.
            initializeConfigurationListener.configurationInitialized();
            initializeConfigurationListener = null;
        } else {
            RingLogger.warning( "Try notify Splash that Configuration is initialized, but initializeConfigurationListener is null",
                    AppTemplateLogCategory.APP_START );
        }
    }

    public abstract void onApplicationConfigurationsInitialized();

    @Override
    public void onCreate() {
        super.onCreate();

        RingLogger.info("Create AppTemplateApplication. Start initialize branch configuration",
                AppTemplateLogCategory.APP_START);

        // Only Branch starts here; the remaining controllers wait for onFetchFinish.
        branchIoConfigurationController.initialize();
    }

    @Override
    public void onFetchFinish() {
        RingLogger.info( "Handle Fetch finish in AppApplication. Start initialize all configurations",
                AppTemplateLogCategory.APP_START );
        // Each call builds a new component with createAppComponent and runs the whole
        // initialization chain again.
        initializeConfigurations();
    }

    public void removeConfigurationInitializationListener() {
        initializeConfigurationListener = null;
    }

    public void setConfigurationInitializationListener(
            final ConfigurationInitializationListener initializeConfigurationListener ) {
        this.initializeConfigurationListener = initializeConfigurationListener;
    }

    /**
     * Metoda inicjalizująca wszystkie moduły aplikacyjne, które wymagają konfiguracji runtime, między innymi zdalnej.
     */
    private void initializeConfigurations() {
        RingLogger.info( "Initialize fully Component", AppTemplateLogCategory.APP_START );
        // This injection comes before every controller call below, so they all use instances from
        // the final component.
        initializeComponent( true, createAppComponent() );

        strictModeConfigurationController.initialize();
        frescoConfigurationController.initialize();

        RingLogger.info( "Initialize all configurations", AppTemplateLogCategory.APP_START );
        // The paywall starts only when the Piano configuration marks the app as payable.
        if( pianoConfiguration.isPayable() ) {
            RingLogger.info( "Initialize paywall", AppTemplateLogCategory.APP_START );
            paywall.initialize();
        }
        // Account setup gets the paywall analytics and lifecycle instances from the same injection
        // pass.
        if( account.isProvided() ) {
            RingLogger.info( "Initialize account", AppTemplateLogCategory.APP_START );
            account.initialize( paywallAnalytics, applicationLifecycle );
        }
        ocdnConfigurationController.initialize();

        springbokController.initialize();

        evroLioPlayerConfigurationController.initialize();
        analyticsConfigurationController.initialize();
        RingLogger.info( "Start Initialize audio player in configuration)" );

        audioPlayerConfigurationController.initialize();

        RingLogger.info( "Finish Initialize audio player in configuration)" );

        // Light mode is forced only when dark theme is off; otherwise the default night mode stays
        // as it is.
        if( !configurationModule.isDarkThemeEnabled() ) {
            AppCompatDelegate.setDefaultNightMode( AppCompatDelegate.MODE_NIGHT_NO );
        }
        AppVersion.INSTANCE.saveActualVersionCode();
        InAppMessaging.INSTANCE.stopShowingMessages();
        // The composer gets this Application once every controller above has been initialized.
        composer.initialize( this );

        RingLogger.info( "Initialize configurations finished. Notify application object",
                AppTemplateLogCategory.APP_START );
        // The subclass hook runs after all controllers and the composer are set up, but before the
        // legacy database removal and before the Injector is marked configured.
        onApplicationConfigurationsInitialized();
        removeLegacyRealmDb();
        // Last step: the flag is set only if every step above returned without throwing.
        Injector.obtain().setConfigurationInitialized();
    }


    private void removeLegacyRealmDb() {
        // The database name comes from the injected settings provider, so this needs the injection
        // done in initializeConfigurations.
        RealmUtilsKt.removeLegacyRealmDb(this, appSettingsProvider.getRealmDatabaseName());
    }
}

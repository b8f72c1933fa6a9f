/*
 * Abstract application base that feeds the template base class its configuration objects through
 * factory methods and runs startup. onCreate creates the RemoteConfigReader held in
 * ringConfiguration and starts JalvibexController with it. It then calls the early-library hook,
 * registers for process lifecycle events and runs the first remote config initialization. That
 * initialization loads AppConfig from the reader and builds the app component. Later methods that
 * fetch or check remote config use the same reader. The class also listens for API key updates and
 * rebuilds the data manager when one arrives.
 */
package pl.lordator.android.appcoral;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.logging.AndroidLogger;
import com.evrolio.logger.RingLogger;

import pl.lordator.android.appcoral.configuration.ApiKeyUpdateListener;
import pl.lordator.android.appcoral.configuration.PoliticoPlayerConfiguration;
import pl.lordator.android.appcoral.configuration.AppAdvertisementConfiguration;
import pl.lordator.android.appcoral.configuration.AppTrackers;
import pl.lordator.android.appcoral.configuration.LogCategories;
import pl.lordator.android.appcoral.configuration.RemoteConfigReader;
import pl.lordator.android.appcoral.configuration.AppLogger;
import pl.lordator.android.appcoral.configuration.AppConfigurationProvider;
import pl.lordator.android.appcoral.configuration.AppViewConfiguration;
import pl.lordator.android.appcoral.configuration.AppConfig;
import pl.lordator.android.appcoral.configuration.LicenseAdapter;
import pl.lordator.android.appcoral.configuration.GdprConfigurationProvider;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplatePlayerConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.performance.FirebasePerformance;
import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig;
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary;

import app.push.PushLibraryFactory;
import app.jalvibex.JalvibexController;

public abstract class Application extends AppTemplateApplication implements DefaultLifecycleObserver, ApiKeyUpdateListener {

    /**
     * Null until onCreate assigns it. fetchRemoteConfig, initializeRemoteConfig and
     * isConfigurationInitializationFinished all dereference it, so they rely on onCreate having
     * run first.
     */
    public RemoteConfigReader ringConfiguration;

    @Override
    @NonNull
    public AppTemplateAdvertisementConfiguration createAdvertisementConfiguration() {
        // Built from the application context rather than from this object.
        return new AppAdvertisementConfiguration(getApplicationContext());
    }

    @NonNull
    @Override
    public AppTemplateAnalyticsConfiguration createAnalyticsConfiguration() {
        return new AppTrackers();
    }

    @Override
    @NonNull
    public AppTemplateConfig createAppTemplateConfig() {
        return new LicenseAdapter();
    }

    @Override
    @NonNull
    public AppTemplatePlayerConfiguration createAppTemplatePlayerConfiguration() {
        return new PoliticoPlayerConfiguration();
    }

    @NonNull
    @Override
    public AppTemplateApplicationConfiguration createApplicationConfiguration() {
        return new AppConfigurationProvider(getApplicationContext());
    }

    @Override
    @Nullable
    public GdprConfiguration createGdprConfiguration() {
        // Marked nullable, so the provider may return null instead of a GDPR configuration.
        return GdprConfigurationProvider.create(this);
    }

    @Override
    @NonNull
    public PushLibrary createPushConfiguration() {
        return PushLibraryFactory.create(this);
    }

    @Override
    @NonNull
    public AppTemplateViewConfiguration createViewConfiguration() {
        return new AppViewConfiguration(this);
    }

    @Override
    public void fetchRemoteConfig() {
        ringConfiguration.fetchThenNotify();
    }

    /**
     * Hook for subclasses. It runs after JalvibexController's start and before the first remote config
     * initialization.
     */
    public void initializeLibrariesEarly() {
        // No default library initializations here
    }

    /**
     * Every call loads AppConfig from ringConfiguration. Only the first call, made from onCreate
     * with true, clears the in-memory configuration and builds the component. Later calls with
     * false only reload AppConfig.
     */
    @Override
    public void initializeRemoteConfig(boolean isFirstInit) {
        RingLogger.info("Application initialize Remote Config", AppTemplateLogCategory.APP_START);
        AppConfig configReader = AppConfig.INSTANCE;
        configReader.initialize(ringConfiguration, this);
        RingLogger.info("Application initialize Remote Config end. Start initialize component", AppTemplateLogCategory.APP_START);
        if (isFirstInit) {
            // Runs before initializeComponent, after AppConfig has been initialized by the reader.
            configReader.cleanMemoryConfiguration();
            initializeComponent(false, createAppComponent());
        }
    }

    @Override
    public boolean isConfigurationInitializationFinished() {
        return ringConfiguration.isInitFinished();
    }

    @Override
    public void onApiKeyUpdated() {
        RingLogger.info("Recreating Datamanager...", LogCategories.remoteConfigCategory);
        // configurationModule is inherited, and the data manager is rebuilt with this application
        // passed in.
        configurationModule.recreateEvroLioDataManager(this);
    }

    @Override
    public void onApplicationConfigurationsInitialized() {
        RingLogger.info("Application onApplicationConfigurationsInitialized()", AppTemplateLogCategory.APP_START);
        // The stored value is cast to Boolean and unboxed. A non-Boolean value throws
        // ClassCastException, and a null value throws NullPointerException.
        FirebaseAnalytics.getInstance(getApplicationContext())
                .setAnalyticsCollectionEnabled((Boolean) AppConfig.INSTANCE.read(BuildConfigInterface.ANALYTICS_ENABLED));
    }

    @Override
    public void onCreate() {
        // The base template's onCreate finishes before any of this class's setup begins.
        super.onCreate();
        AppLogger.INSTANCE.initialize(this);
        // This must be created before JalvibexController and initializeRemoteConfig, which both use
        // it.
        ringConfiguration = new RemoteConfigReader(this, this);
        RingLogger.info("Application onCreate start is debug:false", AppTemplateLogCategory.APP_START);
        // Receives the reader created just above. It starts before initializeLibrariesEarly, so
        // that hook can rely on it having started.
        JalvibexController.initializeOnAppStart(this, ringConfiguration);
        initializeLibrariesEarly();
        AndroidLogger.getInstance().setLogcatEnabled(false);
        // ProcessLifecycleOwner reports lifecycle events for the whole process, not for single
        // activities. So onStop below runs when the app as a whole leaves the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // WebView data must be kept apart in processes other than the main one
        if (!getProcessName().equals(getPackageName())) {
            RingLogger.info("Set setDataDirectorySuffix for webview in other process=" + getProcessName(), AppTemplateLogCategory.APP_START);
            // Android requires the suffix to be set before any WebView is created in the process.
            // For a process named "pkg:remote" in package "pkg", the suffix is "pkg:remote", which
            // gives that process its own WebView data directory.
            WebView.setDataDirectorySuffix(getProcessName());
        }

        // Passes true, so this is the run that clears the in-memory configuration and builds the
        // app component.
        initializeRemoteConfig(true);

        RingLogger.info("Application onCreate end", AppTemplateLogCategory.APP_START);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crashlytics collection is switched on only at the end of onCreate, after remote config
        // initialization.
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        RingLogger.info("Application onStop(@NonNull LifecycleOwner owner)", AppTemplateLogCategory.APP_START);
        // The default interface behavior runs first, then any running performance trace is
        // cancelled each time the process stops.
        DefaultLifecycleObserver.super.onStop(owner);
        FirebasePerformance.cancelTrace();

    }
}

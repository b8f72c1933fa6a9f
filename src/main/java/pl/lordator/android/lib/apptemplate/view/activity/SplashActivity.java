/*
 * Runs the app's launch screen from first start until it hands off to the next screens. Once the
 * Injector is ready, startSplash injects the fields, lets the push manager, deep-link navigator
 * and custom intent handler see the launch intent, starts the splash timer, and asks the privacy
 * wrapper about consent with two continuations. Either continuation leads to
 * createFromIntentThenStartNext. goToNextStep gets there through a Branch session that has a
 * 10-second fallback. The details model built from Branch params and intent extras then picks one
 * of two back stacks: push onboarding, or MainActivity with an optional detail screen. State
 * shared along this path is the current intent, detailsModel, the Branch timer, the splash timer
 * and a one-shot activity-result callback.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import static pl.lordator.android.lib.apptemplate.AppTemplateLogCategory.SPLASH;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;

import com.evrolio.logger.RingLogger;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import core.ComposableHolder;
import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.AppVersion;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AudioPlayer;
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler;
import pl.lordator.android.lib.apptemplate.configuration.CustomOnboardingActivity;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.component.AnalyticsConfigurationController;
import pl.lordator.android.lib.apptemplate.configuration.performance.FirebaseMetricType;
import pl.lordator.android.lib.apptemplate.configuration.performance.FirebasePerformance;
import pl.lordator.android.lib.apptemplate.configuration.remote.ConfigurationInitializationListener;
import pl.lordator.android.lib.apptemplate.internal.ActivityStackBuilder;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.inapp.InAppMessaging;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;
import pl.lordator.android.lib.apptemplate.internal.util.AppInfo;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.apptemplate.view.SplashView;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.SplashTimeout;
import pl.lordator.android.lib.apptemplate.view.ad.splash.SplashAdView;
import pl.lordator.android.lib.apptemplate.view.navigation.DeepLinkNavigator;
import pl.lordator.android.lib.apptemplate.view.presenter.SplashPresenter;
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp;
import pl.lordator.android.lib.article.util.InsetUtilsKt;
import pl.lordator.android.lib.baseui.presenter.PresenterLifecycleBinder;
import pl.lordator.lib.splash.ad.internal.network.AdUrlBuilder;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * SplashView gives the presenter its way back in (goToNextStep, onPartnerTextUpdate, openWebView,
 * showError). The Branch listener receives onInitFinished, and the configuration listener receives
 * configurationInitialized when the Injector is not ready at onCreate.
 */
public class SplashActivity extends AppCompatActivity implements SplashView, Branch.BranchReferralInitListener, ConfigurationInitializationListener {
    /**
     * Passed to startActivityForResult in openWebView; onActivityResult continues the splash only
     * for this code.
     */
    private static final int OPEN_URL_REQUEST_CODE = 1897;
    /**
     * Set to true on the current intent by goToNextStep before Branch init. onNewIntent reads it
     * to choose between re-initialising the Branch session and continuing straight on.
     */
    private static final String BRANCH_FORCE_NEW_SESSION = "branch_force_new_session";

    /**
     * True from createActivityResultLauncher in onCreate until unregisterActivityResultLauncher in
     * onDestroy; it is public, so other code can read it.
     */
    public boolean isActivityResultLauncherRegistered = false;

    /**
     * The injected fields stay null until startSplash or onNewIntent calls inject(this). This is
     * why onBackButtonClicked checks splashPresenter and onNewIntent checks pushManager for null.
     */
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    AppSettingsProvider appSettingsProvider;
    @Inject
    SplashPresenter splashPresenter;
    @Inject
    DeepLinkNavigator deepLinkNavigator;
    @Inject
    PushManager pushManager;
    @Inject
    PrivacyWrapper privacyWrapper;
    @Inject
    CustomIntentHandler customIntentHandler;
    /**
     * When present, its class is added as an extra activity to both the MainActivity stack and the
     * push-onboarding stack.
     */
    @Nullable
    @Inject
    CustomOnboardingActivity customOnBoardingActivity;
    @Inject
    GdprConfiguration gdprConfiguration;
    @Inject
    AnalyticsConfigurationController analyticsConfigurationController;
    @Inject
    AudioPlayer audioPlayer;
    @Inject
    AppTemplateAdvertisementConfiguration.Advertisement advertisement;
    @Inject
    AppTemplateAdvertisementConfiguration.SplashBanner splashBanner;
    @Inject
    OnetAnalytics onetAnalytics;

    /**
     * Created only when the splash banner is enabled, and released in onDestroy.
     */
    @Nullable
    private SplashAdView adView;
    /**
     * Filled first from Branch params, then overwritten by the intent extras when they are
     * present. A null model means no detail screen is stacked, and it is one condition for showing
     * push onboarding.
     */
    @Nullable
    private DetailsModel detailsModel;
    /**
     * Set through registerActivityResultCallback and used for at most one result, because the
     * launcher clears it after delivering.
     */
    private ActivityResultCallback<ActivityResult> activityResultCallback;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    private AppTemplateApplication application;

    private String intentAction = "";
    /**
     * Created in startSplash from the configured seconds; it stays null if startSplash never
     * injects, so cancelTimeout checks for it.
     */
    private SplashTimeout splashTimeout;
    /**
     * The 10-second fallback for Branch init. It is cancelled when Branch answers, when a URL is
     * opened, and in onDestroy.
     */
    private Subscription branchTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AndroidX requires installSplashScreen before super.onCreate.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        RingLogger.info("Start create SplashActivity", SPLASH);

        Branch.enableLogging();

        RingLogger.info("Assign application", SPLASH);
        application = (AppTemplateApplication) getApplication();

        RingLogger.info("Register backPressedListener", SPLASH);
        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);

        RingLogger.info("Create ActivityResultLauncher", SPLASH);
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is created here and not lazily.
        createActivityResultLauncher();

        RingLogger.info("End create SplashActivity", SPLASH);

        FirebasePerformance.startTrace();
        intentAction = getIntent().getAction();
        // When the Injector is not ready, the activity registers itself as listener and waits for
        // configurationInitialized to call startSplash. fetchRemoteConfig is requested only when
        // configuration initialisation has already finished.
        if (Injector.isInitialized()) {
            RingLogger.info("Injector is Initialized.", SPLASH);
            startSplash();
        } else {
            RingLogger.info("Injector is not initialized. Add waiting listener", SPLASH);
            application.setConfigurationInitializationListener(this);
            if (application.isConfigurationInitializationFinished()) {
                application.fetchRemoteConfig();
            }
        }
    }

    /**
     * Pads the root layout by the top system inset and applies the bottom inset helper with false.
     */
    private void applyInsets() {
        InsetUtilsKt.applyTopInsetPadding(findViewById(R.Ids.root_layout));
        InsetUtilsKt.applyBottomInsetPadding(findViewById(R.Ids.root_layout), false);
    }

    /**
     * Can be called at any time: branchTimeout is null until goToNextStep starts it, and an
     * already-fired or unsubscribed timer is left alone.
     */
    private void cancelBranchTimeout() {
        RingLogger.info("Cancel branch timeout to init when is subscribed", SPLASH);

        if (branchTimeout != null && !branchTimeout.isUnsubscribed()) {
            RingLogger.info("Unsubscribe branch timeout", SPLASH);
            branchTimeout.unsubscribe();
        }
    }

    /**
     * Static because it only uses the shared audio holder. An item that is playing is left alone;
     * otherwise the current item is removed. Any exception is logged and swallowed so the splash
     * still starts.
     */
    private static void cleanUpPlayerAfterRemoveFromRecentApps() {
        try {
            if (ComposableHolder.getShared().isCurrentlyPlaying()) {
                return;
            }
            ComposableHolder.getShared().removeCurrentItem();
        } catch (Exception e) {
            RingLogger.info("Error while removing current item from EvroLioAudioPlayer: " + e, SPLASH);
        }
    }

    /**
     * The timer is created before the consent check, so its callback, resumeShowingContent, can
     * run while consent is pending. The privacy wrapper receives goToNextStep and
     * initLibrariesAndCreateNext as its two ways to continue.
     */
    private void continueStartSplash() {
        splashTimeout.createTimer(this::resumeShowingContent);
        audioPlayer.clear();
        RingLogger.info("Privacy wrapper will start check Show Consent Form", SPLASH);
        privacyWrapper.checkShowConsentForm(this, this::goToNextStep, this::initLibrariesAndCreateNext);
    }

    /**
     * In the launcher's result handler, a RESULT_CANCELED result finishes the splash, and any
     * other code goes to the registered callback. The callback is nulled after one use, so a
     * second result without a new registration only logs a warning.
     */
    private void createActivityResultLauncher() {
        RingLogger.info("Assign ActivityResultLauncher", SPLASH);
        isActivityResultLauncherRegistered = true;
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (activityResultCallback != null) {
                RingLogger.info("activityResultCallback is not null and have result: " + result, SPLASH);
                if (result.getResultCode() == RESULT_CANCELED) {
                    finish();
                } else {
                    activityResultCallback.onActivityResult(result);
                }
                activityResultCallback = null;
            } else {
                RingLogger.warning("activityResultCallback is null", SPLASH);
            }
        });
    }

    /**
     * A Branch error is only logged; the params, possibly null, still go to the navigator. The
     * navigator was already initialised with the intent data in startSplash and is re-initialised
     * here. Three outcomes follow: detail UUIDs build a model with that current detail, a category
     * link clears the model, and anything else leaves detailsModel as it was.
     */
    private void createDetailFromBranchIo(@Nullable JSONObject referringParams, @Nullable BranchError error) {
        RingLogger.info("Try create detail form Branch with params(" + referringParams + ", " + error + ")", SPLASH);

        if (error != null) {
            RingLogger.warning("Branch error, when try to create detail with message: " + error.getMessage(), SPLASH);
        }

        RingLogger.info("Init DeepLinkNavigator with params");
        deepLinkNavigator.init(referringParams);
        if (deepLinkNavigator.haveDetailUuids()) {
            RingLogger.info("Branch params have detail Uuids, so create detailModel");
            detailsModel = new DetailsModel.Builder()
                    .currentDetail(deepLinkNavigator.createDetailModel())
                    .build();
        } else if (deepLinkNavigator.hasExtraNavigationToCategory()) {
            RingLogger.info("Branch params have link, that navigate to category. Detail model is null, because we want to navigate to category", SPLASH);
            detailsModel = null;
        } else {
            RingLogger.info("Branch have nothing in params. Start normally", SPLASH);
        }
    }

    private void createDetailModelFormExtraPushDetailModelContainsUrl() {
        // Reads the push extra "details"; it is read after "details_model", so it replaces that
        // value when both are present.
        if (getIntent().hasExtra("details")) {
            detailsModel = getDetailsModelExtra("details");
            RingLogger.info("Create detail from push. Intent have detail model: " + detailsModel, SPLASH);

        } else {
            RingLogger.info("Try to create detail from push intent, but no EXTRA_DETAILS object in intent.", SPLASH);
        }
    }

    /**
     * On API 33+ the typed getSerializableExtra is used. Older releases read the untyped extra and
     * keep it only if it is a DetailsModel, so an extra of another type gives null rather than a
     * cast failure. A missing extra also gives null.
     */
    @Nullable
    private DetailsModel getDetailsModelExtra(@NonNull String name) {
        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra(name, DetailsModel.class);
        }
        Serializable extra = intent.getSerializableExtra(name);
        return extra instanceof DetailsModel ? (DetailsModel) extra : null;
    }

    /**
     * The two extras are read in this order, and each one replaces detailsModel when present. A
     * "details" push extra wins over "details_model", and either one overwrites a model already
     * built from Branch params. The splash goes on once: with the splash ad, the consent check and
     * the ad's presenter both call goToNextStep, and each Branch answer and fallback comes here.
     */
    private void createFromIntentThenStartNext() {
        // Both start methods call finish(), so once either has run, any later caller (timeout,
        // late Branch answer, new intent) stops here.
        if (isFinishing()) {
            return;
        }
        readDetailsModelFromIntentExtra();
        createDetailModelFormExtraPushDetailModelContainsUrl();
        startNextActivity();
    }

    /**
     * Mutates and returns the same intent, so the stacked screens open without a transition.
     */
    private Intent decorateIntent(@NonNull Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Callers must ensure detailsModel is non-null; startMainActivity does so. In the first
     * branch, the configuration routes to PushRedirectingActivity with the push id, title and URL.
     * Otherwise, a current detail of type 1 that has a URL opens DetailActivity by URL, and any
     * other model opens DetailActivity from the whole model. Both DetailActivity paths pass true
     * where the non-push path passes false.
     */
    @NonNull
    private Intent getIntentFromPush() {
        if (appConfiguration.isPushOpenInOutsideBrowser()) {
            RingLogger.info("Create Push intent from detailsModel. Push will be open in outside browser", SPLASH);
            DetailModel detail = detailsModel.getCurrentDetail();
            return PushRedirectingActivity.createIntentFromPush(this, detail.getPushId(), detail.getTitle(), detail.getUrl());

        } else if (detailsModel.getCurrentDetail() != null && detailsModel.getCurrentDetail().getUrl() != null && detailsModel.getCurrentDetail().getType() == 1) {
            RingLogger.info("Create Push intent from url", SPLASH);
            return DetailActivity.createIntentFromUrl(this, detailsModel.getCurrentDetail().getUrl(), appConfiguration.getDefaultArea(), true);
        }else {
            RingLogger.info("Create Push intent from detailsModel", SPLASH);
            return DetailActivity.createIntentFromDetailsModel(this, detailsModel, appConfiguration.getDefaultArea(), true);
        }
    }

    /**
     * The splash continues only through the callback handed to the handler; startSplash's callback
     * restores the intent and calls continueStartSplash.
     */
    private void handleCustomIntent(@NonNull Intent intent, Runnable callback) {
        RingLogger.info("Handle custom intent", SPLASH);
        customIntentHandler.handleIntent(intent, callback);
    }

    /**
     * With the banner disabled, no view is created and the presenter is told at once that the ad
     * is empty. Otherwise the presenter listens to the ad view. The ad URL is built from site,
     * banner area, app version and context, with the banner slot and an optional test-app user
     * parameter added.
     */
    private void initializeAdView() {
        RingLogger.info("Start initialize AdView", SPLASH);
        if (!splashBanner.getEnabled()) {
            splashPresenter.onAdViewEmpty();
            RingLogger.info("Finish initialization AdView, because splashBanner is not enabled", SPLASH);
            return;
        }

        RingLogger.info("Create new SplashAdView object", SPLASH);
        adView = new SplashAdView(this);
        adView.setAdViewListener(splashPresenter);
        AdUrlBuilder urlBuilder = new AdUrlBuilder(advertisement.getSite(), splashBanner.getArea(), appConfiguration.getApplicationVersion(), this.getApplicationContext());
        urlBuilder.setSlot(splashBanner.getSlot());
        DeepLinkTestApp.INSTANCE.getTestAppEntry().ifPresent(testEntryParam -> {
            urlBuilder.appendUserParam(testEntryParam.getKey(), testEntryParam.getValue());
        });

        RingLogger.info("Initialize AdView with urlBuilder", SPLASH);
        adView.initialize(urlBuilder);
    }

    /**
     * The view is set before initialize(), so the presenter can call back into this activity
     * during initialisation.
     */
    private void initializePresenter() {
        RingLogger.info("Initialize presenter and attach to lifecycle", SPLASH);
        new PresenterLifecycleBinder(this).attach(splashPresenter);
        splashPresenter.setView(this);
        splashPresenter.initialize();
    }

    /**
     * Returns true only for a fresh install when pushes are enabled in configuration but not on
     * the device. It also has side effects: a higher configured push version is stored and the
     * stored app version is cleaned, for example configured 3 against stored 2 makes stored 3.
     * With pushes enabled in configuration, it registers or unregisters according to the device
     * state.
     */
    private boolean isPushOnboardingToShow() {
        RingLogger.info("Start check that push onboarding is shown already", SPLASH);
        int pushVersion = appConfiguration.getPushVersion();

        if (pushVersion > appSettingsProvider.getPushVersion()) {
            RingLogger.info("Set new push version: " + pushVersion, SPLASH);
            appSettingsProvider.setPushVersion(pushVersion);
            appSettingsProvider.cleanAppVersion();
        }

        boolean isFreshPushInstall = appSettingsProvider.isFreshInstall();
        RingLogger.info("Fresh install: " + isFreshPushInstall, SPLASH);
        if (appConfiguration.isPushEnabled()) {
            RingLogger.info("Push are enabled in configuration", SPLASH);
            if (pushManager.isPushEnabled()) {
                RingLogger.info("Register for pushes", SPLASH);
                pushManager.register();
            } else {
                RingLogger.info("Unregister for pushes", SPLASH);
                pushManager.unregister();
            }
        } else {
            RingLogger.info("Push are disabled in configuration", SPLASH);
        }

        return isFreshPushInstall && appConfiguration.isPushEnabled() && !pushManager.isPushEnabled();
    }

    /**
     * Does nothing when the Injector is not initialised, so this continuation cannot start the
     * next screen without injection.
     */
    private void initLibrariesAndCreateNext() {
        if (Injector.isInitialized()) {

            privacyWrapper.initLibraries();
            createFromIntentThenStartNext();
        }
    }

    private void readDetailsModelFromIntentExtra() {
        RingLogger.info("Start read details model from intent", SPLASH);
        // Reads "details_model" first; a "details" extra read afterwards replaces it.
        if (getIntent().hasExtra("details_model")) {
            detailsModel = getDetailsModelExtra("details_model");
            RingLogger.info("Detail model from intent serializable extra is: " + detailsModel, SPLASH);
        } else {
            RingLogger.info("No extra details model when try to open detail from widget", SPLASH);
        }
    }

    private void readPlayerActionFromIntent() {
        // The comparison uses the current intent's action, which is cleared once handled.
        // Objects.equals also covers an intent without an action.
        if (Objects.equals(getIntent().getAction(), "ACTION_OPEN_FULL_AUDIO_PLAYER")) {
            RingLogger.info("Expand player after user click on notification", SPLASH);
            ComposableHolder.getShared().expandPlayer();
            getIntent().setAction(null);

        } else {
            RingLogger.info("Remove current item from EvroLioAudioPlayer", SPLASH);
            // Reached for any action other than the player-open action, including a null action.
            cleanUpPlayerAfterRemoveFromRecentApps();
        }
    }

    /**
     * Stack order is MainActivity, then the detail screen if a model exists, then the custom
     * onboarding activity if one is injected. All are started together, the splash metric is
     * saved, and the splash finishes.
     */
    private void startMainActivity() {
        RingLogger.info("Create builder to start MainActivity", SPLASH);
        ActivityStackBuilder builder = new ActivityStackBuilder();
        builder.addIntent(decorateIntent(MainActivity.createIntent(this)));
        if (detailsModel != null) {
            Intent detailsModelIntent;
            // Push-origin models go through getIntentFromPush; other models open DetailActivity
            // with the non-push flag false.
            if (detailsModel.isFromPush()) {
                RingLogger.info("Create intent from push, because have isFromPush flag", SPLASH);
                detailsModelIntent = getIntentFromPush();
            } else {
                RingLogger.info("Create intent from detail model", SPLASH);
                detailsModelIntent = DetailActivity.createIntentFromDetailsModel(
                        this, detailsModel, appConfiguration.getDefaultArea(), false);
            }
            builder.addIntent(decorateIntent(detailsModelIntent));
        } else {
            RingLogger.info("Detail model is null, when try to start MainActivity", SPLASH);
        }
        if (customOnBoardingActivity != null) {
            RingLogger.info("Custom onboarding is not null, so will add Intent with Onboarding to ActivityStackBuilder", SPLASH);
            builder.addIntent(new Intent(this, customOnBoardingActivity.getClass()));
        }
        RingLogger.info("Start activities", SPLASH);
        builder.start(this);

        FirebasePerformance.saveMetric(FirebaseMetricType.SPLASH);
        // In-app messages are held back while the splash shows; the next screens may show them.
        InAppMessaging.INSTANCE.startShowingMessages();
        RingLogger.info("Finish SplashActivity", SPLASH);
        finish();
    }

    private void startNextActivity() {
        // Trackers are initialised before either screen opens.
        analyticsConfigurationController.initializeTrackersWhenNotInitialized();
        // Short-circuit order matters: isPushOnboardingToShow, which registers or unregisters
        // pushes and may bump the push version, runs only when the intent has no data URI and
        // there is no details model.
        if (getIntent().getData() == null && detailsModel == null && isPushOnboardingToShow()) {
            RingLogger.info("Start next activity. Next is PushOnboardingActivity", SPLASH);
            startPushOnboardingActivity();
        } else {
            RingLogger.info("Start next activity. Next is MainActivity", SPLASH);
            startMainActivity();
        }
    }

    /**
     * TaskStackBuilder starts the intents with the last one on top: PushOnboardingActivity over
     * the optional custom onboarding over MainActivity. The onboarding metric starts after
     * finish(), so its measurement begins once the splash is closing.
     */
    private void startPushOnboardingActivity() {
        RingLogger.warning("Start PushOnboardingActivity", SPLASH);
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntent(MainActivity.createIntent(this));

        if (customOnBoardingActivity != null) {
            RingLogger.info("Add custom Onboarding activity intent to builder", SPLASH);
            builder.addNextIntent(new Intent(this, customOnBoardingActivity.getClass()));
        } else {
            RingLogger.warning("No custom Onboarding activity intent to builder", SPLASH);
        }

        builder.addNextIntent(new Intent(this, PushOnboardingActivity.class));

        RingLogger.info("Start added to builder Activities", SPLASH);
        builder.startActivities();

        FirebasePerformance.saveMetric(FirebaseMetricType.SPLASH);
        InAppMessaging.INSTANCE.startShowingMessages();
        finish();

        FirebasePerformance.startMeasureMetric(FirebaseMetricType.ON_BOARDING);
    }

    /**
     * Reached from onCreate and configurationInitialized. When the Injector is still missing, it
     * skips all splash steps and goes straight to startMainActivity.
     */
    private void startSplash() {
        RingLogger.info("Start splash and inject component", SPLASH);

        if (Injector.isInitialized()) {
            Injector.obtain().component().inject(this);
            // In-app messages stay suppressed until one of the start methods turns them back on.
            InAppMessaging.INSTANCE.stopShowingMessages();
            splashTimeout = new SplashTimeout(appConfiguration.getSplashTimeoutInSeconds());

            Intent splashIntent = getIntent();
            if (splashIntent != null) {
                RingLogger.info("Start splash. Intent is not null. PushManager handle push notification intent", SPLASH);
                pushManager.handlePushNotificationIntent(this);

                RingLogger.info("Have intent for DeepLinkNavigator: " + splashIntent.getData(), SPLASH);
                deepLinkNavigator.init(splashIntent.getData());

                handleCustomIntent(splashIntent, () -> {
                    // The original launch intent is set back before continuing, so later reads of
                    // getIntent use it.
                    setIntent(splashIntent);
                    continueStartSplash();
                });
            } else {
                RingLogger.warning("No intent for DeepLinkNavigator", SPLASH);
                continueStartSplash();
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Called from onDestroy; the flag is cleared first so readers see the launcher as gone.
     */
    private void unregisterActivityResultLauncher() {
        RingLogger.info("Unregister ActivityResultLauncher", SPLASH);
        isActivityResultLauncherRegistered = false;
        activityResultLauncher.unregister();
    }

    /**
     * Called from onPause; a no-op before startSplash has created the timer.
     */
    public void cancelTimeout() {
        if (splashTimeout != null) {
            splashTimeout.cancelTimeout();
        }
    }

    @Override
    public void configurationInitialized() {
        RingLogger.info("Configuration is initialized. ConfigurationInitializationListener will be removed", SPLASH);
        startSplash();
    }

    /**
     * With Branch enabled, the intent is marked for a forced new session, and a 10-second
     * main-thread timer is started whose expiry continues without Branch. Then the session is
     * initialised with the intent's data URI. Whichever of the timer and onInitFinished comes
     * later is stopped by the isFinishing guard. With Branch disabled, the splash continues at
     * once and only then checks for an app-version update.
     */
    @Override
    public void goToNextStep() {
        RingLogger.info("Try go to next step on Splash", SPLASH);
        if (AppInfo.isBranchEnabled(this)) {
            RingLogger.info("Branch configuration enabled");
            Intent i = getIntent();
            i.putExtra(BRANCH_FORCE_NEW_SESSION, true);
            setIntent(i);
            RingLogger.info("Start Branch initialization timeout with start time: " + System.currentTimeMillis(), SPLASH);
            branchTimeout = Completable.timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        RingLogger.warning("Branch initialization timeout with 10 seconds reached. Ignore branch and start next activity", SPLASH);
                        createFromIntentThenStartNext();
                    });

            //init session
            RingLogger.info("Start Branch init() and wait for init callback", SPLASH);
            Branch.sessionBuilder(this).withCallback(this).withData((getIntent() != null) ? getIntent().getData() : null).init();
        } else {
            RingLogger.info("Branch configuration disabled");
            createFromIntentThenStartNext();
            AppVersion.INSTANCE.checkAppVersionNameUpdated(onetAnalytics);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        RingLogger.info("Activity result(" + requestCode + ", " + resultCode + ", " + data + ")", SPLASH);
        if (requestCode == OPEN_URL_REQUEST_CODE) {
            RingLogger.info("Result code is OPEN_URL_REQUEST_CODE. So go to next step", SPLASH);
            goToNextStep();
        } else {
            RingLogger.warning("Activity result, but not OPEN_URL_REQUEST_CODE. So do nothing", SPLASH);
        }
    }

    /**
     * splashPresenter can still be null if back is pressed before injection; the splash finishes
     * either way.
     */
    public void onBackButtonClicked() {
        if (splashPresenter != null) {
            RingLogger.info("Handle back pressed", SPLASH);

            splashPresenter.onBackPressed();
        }

        RingLogger.info("Finish SplashActivity", SPLASH);
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            RingLogger.info("Release adView", SPLASH);
            adView.release();
        }

        cancelBranchTimeout();

        RingLogger.info("Remove ConfigurationInitializationListener", SPLASH);
        application.removeConfigurationInitializationListener();

        unregisterActivityResultLauncher();

        super.onDestroy();
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RingLogger.info("On init finished with params(" + referringParams + ", " + error + ")", SPLASH);

            cancelBranchTimeout();

            // retrieve deeplink keys from 'referring message'
            LinkProperties.getReferredLinkProperties();

            createDetailFromBranchIo(referringParams, error);
            createFromIntentThenStartNext();
            AppVersion.INSTANCE.checkAppVersionNameUpdated(onetAnalytics);
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RingLogger.info("Handle new intent: " + intent, SPLASH);
        setIntent(intent);

        if (Injector.isInitialized()) {
            RingLogger.info("Handle new intent Injector is initialized. Handle push notification intent", SPLASH);
            if (pushManager == null) {
                Injector.obtain().component().inject(this);
            }
            pushManager.handlePushNotificationIntent(this);
            if (intent != null && intent.getBooleanExtra(BRANCH_FORCE_NEW_SESSION, false) && AppInfo.isBranchEnabled(this)) {
                RingLogger.info("Start re init Branch", SPLASH);
                Branch.sessionBuilder(this).withCallback(this).reInit();
            } else {
                createFromIntentThenStartNext();
                RingLogger.warning("Handle new intent, but do nothing, because no parameter branch_force_new_session", SPLASH);
            }
        } else {
            RingLogger.info("Handle new intent. Injector is not yet initialized!. Wait for initialize", SPLASH);
            // Without the Injector, registering the listener lets configurationInitialized run
            // startSplash later.
            application.setConfigurationInitializationListener(this);
        }
    }

    @Override
    public void onPartnerTextUpdate(@NonNull String partnerName, @Nullable String partnerColor) {
        renderAdView();

        TextView partnerTextView = findViewById(R.Ids.splash_partner_text);
        partnerTextView.setText(partnerName);
        partnerTextView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(partnerColor)) {
            int colorInt;
            try {
                colorInt = Color.parseColor(partnerColor);
            } catch (IllegalArgumentException e) {
                RingLogger.error("Wrong color value in splash: " + e, SPLASH);
                colorInt = Color.WHITE;
            }

            if (colorInt != Color.WHITE) {
                partnerTextView.setTextColor(colorInt);
            }
        }
    }

    @Override
    public void onPause() {
        RingLogger.info("Pause SplashActivity", SPLASH);
        super.onPause();
        cancelTimeout();
    }

    @Override
    public void onRestart() {
        RingLogger.info("Restart SplashActivity", SPLASH);
        super.onRestart();
    }

    @Override
    public void onResume() {
        RingLogger.info("Resume SplashActivity", SPLASH);
        super.onResume();
    }

    @Override
    public void onStart() {
        // Branch is told to wait for explicit initialisation, which goToNextStep performs. The
        // player action is re-read on every start.
        super.onStart();

        RingLogger.info("Set to Branch expectDelayedSessionInitialization(true)", SPLASH);
        Branch.expectDelayedSessionInitialization(true);

        readPlayerActionFromIntent();
    }

    @Override
    public void onStop() {
        RingLogger.info("Stop SplashActivity", SPLASH);
        super.onStop();
    }

    @Override
    public void openWebView(@Nullable String url) {
        RingLogger.info("Open url in WebView. Url: " + url, SPLASH);
        cancelBranchTimeout();
        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), OPEN_URL_REQUEST_CODE);
    }

    /**
     * The callback is used by the launcher for one result and then cleared.
     */
    public void registerActivityResultCallback(ActivityResultCallback<ActivityResult> callback) {
        this.activityResultCallback = callback;
    }

    /**
     * Each call resets the content view. The container is emptied before adding adView so it holds
     * only this one view, filling the container.
     */
    public void renderAdView() {
        RingLogger.info("Render adView", SPLASH);

        setContentView(R.layout.activity_splash);
        ViewGroup adViewContainer = findViewById(R.Ids.splash_ad_container);
        adViewContainer.removeAllViews();
        adViewContainer.setVisibility(View.VISIBLE);
        adViewContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The splash timer's callback. The presenter is set up before the ad view because
     * initializeAdView may call the presenter immediately when the banner is disabled.
     */
    public void resumeShowingContent() {
        initializePresenter();
        initializeAdView();
    }

    @Override
    public void showError(@NonNull Object error) {
        RingLogger.warning("Call show error: " + error, SPLASH);
    }
}

/*
 * Sets up the Facebook SDK and the Onet analytics trackers in two stages that depend on privacy
 * consent. initialize applies optional Facebook debug logging, runs initializeFacebook without
 * consent so that collection stays off, and registers a listener on PrivacyWrapper. When the
 * privacy libraries report that they are initialized, the listener adds and starts the trackers
 * and sets up Facebook again from the Facebook vendor consent. The trackersInitialized flag makes
 * this second stage run at most once.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;

import java.util.Map;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;

public class AnalyticsConfigurationController implements ConfigurationController {
    @NonNull
    private final Application application;
    @NonNull
    private final OnetAnalytics onetAnalytics;
    @NonNull
    private final PrivacyWrapper privacyWrapper;
    private final AppTemplateAnalyticsConfiguration analyticsConfiguration;
    /**
     * Set only after the trackers and the consent-based Facebook step have run, so any later
     * listener call or direct call does nothing.
     */
    private boolean trackersInitialized = false;

    @Inject
    public AnalyticsConfigurationController(@NonNull Application application, @NonNull OnetAnalytics onetAnalytics,
                                            @NonNull AppTemplateAnalyticsConfiguration analyticsConfiguration,
                                            @NonNull PrivacyWrapper privacyWrapper) {
        this.application = application;
        this.onetAnalytics = onetAnalytics;
        this.analyticsConfiguration = analyticsConfiguration;
        this.privacyWrapper = privacyWrapper;
    }

    @Override
    public void initialize() {
        if (analyticsConfiguration.createFacebook().getEnableLogs()) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        }
        initializeFacebook(false);
        privacyWrapper.addOnInitLibrariesListener(this::onLibrariesInitialized);
    }

    private void initializeFacebook(@Nullable Boolean facebookVendorConsent) {
        AppTemplateAnalyticsConfiguration.FacebookConfig facebookConfig = analyticsConfiguration.createFacebook();
        // Nothing changes when the SDK is not yet initialized or the configured app ID is null or
        // empty, so in that case neither the enabling nor the disabling calls run.
        if (!FacebookSdk.isInitialized() || TextUtils.isEmpty(facebookConfig.getAppId())) {
            return;
        }

        // Only an explicit true enables collection, while null and false both reach the disabling
        // calls below.
        if (facebookVendorConsent != null && facebookVendorConsent) {
            FacebookSdk.setApplicationId(facebookConfig.getAppId());
            FacebookSdk.setClientToken(facebookConfig.getClientToken());
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.fullyInitialize();
            AppEventsLogger.activateApp(application);
            return;
        }
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
    }

    /**
     * The map passed by the privacy listener is not read.
     */
    private void onLibrariesInitialized(Map map) {
        initializeTrackersWhenNotInitialized();
    }

    public void initializeTrackersWhenNotInitialized() {
        if (trackersInitialized) {
            return;
        }

        onetAnalytics.addTrackers(analyticsConfiguration.createTrackers());
        onetAnalytics.initialize();
        onetAnalytics.initLifecycleTracking();
        // Consent is read only here, after the privacy libraries have reported in, so a true
        // result moves Facebook to full initialization.
        initializeFacebook(privacyWrapper.areVendorConsentsGiven(PrivacyWrapper.PrivacyCustomVendor.FACEBOOK));
        trackersInitialized = true;
    }

}

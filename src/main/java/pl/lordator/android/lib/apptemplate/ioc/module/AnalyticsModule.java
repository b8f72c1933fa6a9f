/*
 * Builds the analytics objects: one OnetAnalytics from the application and its app configuration,
 * the tracker taken from it, and an accessibility detector made per request.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.pm.ApplicationInfo;

import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.configuration.AnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.util.AccessibilityFeatureDetector;

/**
 * The analytics of the app: OnetAnalytics configured from the app's configuration, its tracker and
 * the accessibility detector that feeds accessibility events.
 */
@dagger.Module
public class AnalyticsModule {

    /**
     * Unscoped, so every injection point gets a new detector over the application.
     */
    @dagger.Provides
    public AccessibilityFeatureDetector providesAccessibilityFeatureDetector(AppTemplateApplication application) {
        return new AccessibilityFeatureDetector(application);
    }

    /**
     * Debug logging of the events follows whether the app is built debuggable.
     */
    @dagger.Provides
    @Singleton
    public OnetAnalytics providesOnetAnalytics(
            AppTemplateApplication application,
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration
    ) {
        // Masks the debuggable bit of the manifest flags. With that bit set the AND is nonzero and
        // debug is true; with it clear the AND is 0 and debug is false.
        boolean debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AnalyticsConfiguration analyticsConfiguration = new AnalyticsConfiguration(
                appConfiguration.getAnalyticsEnabled(),
                debug,
                appConfiguration.getApplicationName(),
                appConfiguration.getApplicationVersion(),
                appConfiguration.isShouldUseUrlBasedPublicationId());
        return new OnetAnalytics(application, analyticsConfiguration);
    }

    /**
     * This is scoped, yet it only returns the singleton analytics' own tracker, so every Tracker
     * injected is taken from the one OnetAnalytics.
     */
    @dagger.Provides
    @Singleton
    public Tracker providesTracker(OnetAnalytics onetAnalytics) {
        return onetAnalytics.getTracker();
    }
}

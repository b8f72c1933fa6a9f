/*
 * Lets each app supply the configuration objects the template builds its components from. Every
 * factory but createGdprConfiguration is marked non-null. Only createPushServiceProvider has a
 * body an app can keep.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.internal.AppTemplateConfig;
import pl.lordator.android.lib.apptemplate.internal.push.EmptyPushServiceProvider;
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary;
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;

/**
 * The app's configuration factories. ConfigurationModule calls each of them once per component.
 */
public interface AppTemplateConfigurationProvider {

    @NonNull
    AppTemplateAdvertisementConfiguration createAdvertisementConfiguration();

    @NonNull
    AppTemplateAnalyticsConfiguration createAnalyticsConfiguration();

    @NonNull
    AppTemplateConfig createAppTemplateConfig();

    @NonNull
    AppTemplatePlayerConfiguration createAppTemplatePlayerConfiguration();

    @NonNull
    AppTemplateApplicationConfiguration createApplicationConfiguration();

    /**
     * The one nullable factory here. An app with no GDPR setup returns null, and callers must
     * handle that case.
     */
    @Nullable
    GdprConfiguration createGdprConfiguration();

    /**
     * Chooses the push library only. The service comes separately from createPushServiceProvider,
     * which an app may leave at its empty default.
     */
    @NonNull
    PushLibrary createPushConfiguration();

    /**
     * An app without its own push service gets one that does nothing.
     */
    @NonNull
    default PushServiceProvider createPushServiceProvider() {
        return new EmptyPushServiceProvider();
    }

    @NonNull
    AppTemplateViewConfiguration createViewConfiguration();

    @NonNull
    OnetAnalytics getAnalytics();
}

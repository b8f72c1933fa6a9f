/*
 * Builds a GDPR configuration on SourcePoint, where one SourcePointGdprManager serves both as the
 * consent-form handler and as the source of the settings screen intent.
 */
package pl.lordator.android.appcoral.configuration;

import android.app.Application;

import androidx.annotation.NonNull;

import pl.lordator.android.appcoral.internal.gdpr.SourcePointGdprManager;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

public class GdprConfigurationFactory {

    /**
     * Create configuration for GDPR manager.
     *
     * @param application app context
     * @return gdpr configuration
     */
    public static GdprConfiguration create(@NonNull Application application) {
        SourcePointGdprManager sourcePointGdprManager = new SourcePointGdprManager();
        // The settings intent is created once, at build time, from the application context rather
        // than from an activity.
        return GdprConfiguration.builder()
                .gdprSettingsActivityIntent(sourcePointGdprManager.createGdprSettingsActivityIntent(application.getApplicationContext()))
                .showConsentForm(sourcePointGdprManager)
                .build();
    }
}

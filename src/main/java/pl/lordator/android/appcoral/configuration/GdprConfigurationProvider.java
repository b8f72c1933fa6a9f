/*
 * Chooses the GDPR consent provider from a configuration flag. True delegates to
 * GdprConfigurationFactory for SourcePoint; false builds the same two settings around a OneTrust
 * manager.
 */
package pl.lordator.android.appcoral.configuration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import gdpr.OneTrustGdprManager;

import pl.lordator.android.appcoral.BuildConfigInterface;
import pl.lordator.android.lib.apptemplate.configuration.GdprConfiguration;

public class GdprConfigurationProvider {

    /**
     * Create configuration for GDPR manager.
     *
     * @param application app context
     * @return gdpr configuration
     */
    public static GdprConfiguration create(@NonNull Application application) {
        // The flag is unboxed, so a null value throws NullPointerException instead of choosing a
        // provider.
        boolean shouldUseSourcePointConsentsProvider = (Boolean) AppConfig.INSTANCE.read(BuildConfigInterface.SHOULD_USE_SOURCE_POINT_CONSENTS_PROVIDER);
        if (shouldUseSourcePointConsentsProvider) {
            return GdprConfigurationFactory.create(application);
        } else {
            // Every create call on this path makes a new OneTrust SDK object from the application.
            OneTrustGdprManager gdprManager = new OneTrustGdprManager(new OTPublishersHeadlessSDK(application));
            return GdprConfiguration.builder()
                    .showConsentForm(gdprManager)
                    .gdprSettingsActivityIntent(gdprManager.createGdprSettingsActivityIntent(application.getApplicationContext()))
                    .build();
        }
    }
}

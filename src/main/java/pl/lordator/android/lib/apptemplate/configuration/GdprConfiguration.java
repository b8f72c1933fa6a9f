/*
 * Holds GDPR settings built through a Lombok builder: an optional intent that opens a GDPR
 * settings screen and a required consent-form callback.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapperShowConsentForm;

@AllArgsConstructor
@Builder
@ToString
public class GdprConfiguration {

    /**
     * Stays null unless the builder sets it, so callers must handle the case where no settings
     * screen exists.
     */
    @Nullable
    @lombok.Getter
    @Builder.Default
    private Intent gdprSettingsActivityIntent = null;

    // By default no consent form is shown and an empty consent state is reported
    @NonNull
    @lombok.Getter
    @Builder.Default
    private PrivacyWrapperShowConsentForm showConsentForm =
            (activity, consentState, errorCallback) -> consentState.accept(Collections.emptyMap());
}

/*
 * Contract for deciding on and showing a consent form. The implementation reports vendor consents
 * through onConsents, or signals a fallback through onFallback.
 */
package pl.lordator.android.lib.apptemplate.privacy;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import com.annimon.stream.function.Consumer;

public interface PrivacyWrapperShowConsentForm {
    void shouldShowConsentForm(@NonNull WeakReference<AppCompatActivity> activityWeakReference, @NonNull Consumer<Map<PrivacyWrapper.PrivacyCustomVendor, Boolean>> onConsents, @NonNull Consumer<Boolean> onFallback);
}

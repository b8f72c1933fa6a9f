/*
 * Reports whether the device is in power-saving mode, holding the Context only through a weak
 * reference so the detector does not keep it alive.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Simple detection of a low power mode.
 */
public class PowerSafeModeDetector {
    private final WeakReference<Context> contextWeakReference;

    public PowerSafeModeDetector(@NonNull Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    public boolean isEnabled() {
        boolean isEnabled;
        Context context = contextWeakReference.get();
        // When the context has been collected or no PowerManager is returned, the answer defaults
        // to true, so callers treat an unknown state as power saving.
        if (context == null)  {
            isEnabled = true;
        } else {
            PowerManager powerManager =
                    (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            isEnabled = powerManager == null || powerManager.isPowerSaveMode();
        }
        return isEnabled;
    }
}

/*
 * Reports whether the device is in power save mode, holding the context only weakly so the
 * detector does not keep it alive.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class PowerSafeModeDetector {

    private static final float BATTERY_LEVEL_DISABLE_ANIMATION = 0.15f;

    private final WeakReference<Context> contextWeakReference;

    public PowerSafeModeDetector(@NonNull Context context) {
        this.contextWeakReference = new WeakReference<>(context);
    }

    public boolean isPowerSaveMode() {
        Context context = contextWeakReference.get();
        // An unavailable context or PowerManager is reported as power save mode, so callers take
        // the low-power path when the state is unknown.
        if (context == null) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return (powerManager == null || powerManager.isPowerSaveMode());
    }
}

/*
 * Static helpers: one creates a fresh CloseGuard, the other makes system bars reappear transiently
 * when the user swipes.
 */
package app.compat;

import android.util.CloseGuard;
import android.view.WindowInsetsController;

public abstract class CompatHelper {

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static void applySystemBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}

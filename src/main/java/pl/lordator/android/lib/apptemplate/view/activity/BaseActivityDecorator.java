package pl.lordator.android.lib.apptemplate.view.activity;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Lifecycle hooks an app may add to a template screen. The screen calls them from its own
 * lifecycle methods; each does nothing unless the app overrides it.
 */
public interface BaseActivityDecorator {

    default void onCreate(@NonNull Activity activity) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }
}

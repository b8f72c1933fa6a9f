package pl.lordator.android.lib.apptemplate.paywall.plugin;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Content that a paywall can guard. Only getTag and initialize must be implemented; every other
 * method has a default.
 */
public interface PaywallProtectedContent {

    /**
     * Tag to help identify this content in view
     */
    String getTag();

    /**
     * Optional category to help identify this content in view
     */
    @Nullable
    default String getCategory() {
        return null;
    }

    /**
     * Initializes this content for the given activity.
     *
     * @param context
     */
    void initialize(Activity context);

    /**
     * Implementation of this method should be true when payment service is initialized and ready
     * to be used to check if module is paid
     */
    default boolean isComponentReady() {
        // Defaults to ready, for content that needs no payment service to start.
        return true;
    }

    default void setCallback(PaywallProtectedContentCallback paywallProtectedContentCallback) {
    }

    /**
     * Optional method to release all used resources
     */
    default void release() {}

    @Nullable
    default Fragment getView() {
        return null;
    }

}

/*
 * A start-up configuration step whose one input is the injected build type; initialize passes it
 * with the policy setup to Variant.whenDebug, which decides whether the policies get installed.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.os.StrictMode;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;

import pl.lordator.android.lib.toolkit.basic.Variant;

/**
 * Turns on StrictMode's thread and VM checks in debug builds; they log what they find.
 */
public class StrictModeConfigurationController implements ConfigurationController {
    @NonNull
    private final String buildType;

    @Inject
    public StrictModeConfigurationController(@Named("buildType") @NonNull String buildType) {
        this.buildType = buildType;
    }

    @Override
    public void initialize() {
        Variant.whenDebug(() -> {
            // detectAll turns on every check, and penaltyLog is the only penalty, so violations
            // are logged and the app keeps running.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            // The VM policy covers process-wide problems, such as leaked closeable objects, that
            // the per-thread policy does not.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }, buildType);
    }
}

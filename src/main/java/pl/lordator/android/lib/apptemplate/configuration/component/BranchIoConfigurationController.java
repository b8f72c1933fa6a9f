/*
 * Starts the Branch SDK for the application when the configuration step runs. Its constructor has
 * no @Inject annotation, so it is not built through constructor injection.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;

import androidx.annotation.NonNull;

import io.branch.referral.Branch;

public class BranchIoConfigurationController implements ConfigurationController {
    @NonNull
    private final Application application;

    public BranchIoConfigurationController(@NonNull Application application) {
        this.application = application;
    }

    @Override
    public void initialize() {
        Branch.getAutoInstance(application);
    }
}

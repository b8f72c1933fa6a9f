package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

/**
 * The start-up step of the Springbok integration. The sources hold no Springbok library or
 * configuration, so there is nothing for it to set up.
 */
public class SpringbokController implements ConfigurationController {
    @NonNull
    private final Application application;
    @NonNull
    private final ThreadExecutor threadExecutor;

    @Inject
    public SpringbokController(@NonNull Application application, @NonNull ThreadExecutor threadExecutor) {
        this.application = application;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public void initialize() {
    }
}

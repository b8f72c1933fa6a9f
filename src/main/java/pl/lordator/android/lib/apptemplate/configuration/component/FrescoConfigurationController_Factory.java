/*
 * Creates FrescoConfigurationController objects from an Application provider and an OkHttpClient
 * provider. create keeps the providers, and get resolves both and passes them in order to
 * newInstance, which calls the controller constructor.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.app.Application;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrescoConfigurationController_Factory implements Factory<FrescoConfigurationController> {
    private final Provider<Application> applicationProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public FrescoConfigurationController get() {
        // Each call builds a new controller. The controller checks Fresco.hasBeenInitialized
        // itself, so extra instances do not start Fresco a second time.
        return newInstance(applicationProvider.get(), okHttpClientProvider.get());
    }

    private FrescoConfigurationController_Factory(Provider<Application> applicationProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.applicationProvider = applicationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static FrescoConfigurationController_Factory create(Provider<Application> applicationProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new FrescoConfigurationController_Factory(applicationProvider, okHttpClientProvider);
    }

    public static FrescoConfigurationController newInstance(Application application,
            OkHttpClient okHttpClient) {
        return new FrescoConfigurationController(application, okHttpClient);
    }
}

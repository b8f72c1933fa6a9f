/*
 * Supplies the OkHttpClient by resolving the Application from its provider and calling the
 * module's instance method with it.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.app.Application;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    @Override
    public OkHttpClient get() {
        // This factory caches nothing itself: each call runs the module method and builds a new
        // client with its interceptors.
        return providesOkHttpClient(module, applicationProvider.get());
    }

    private NetworkModule_ProvidesOkHttpClientFactory(
            NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NetworkModule_ProvidesOkHttpClientFactory create(
            NetworkModule module, Provider<Application> applicationProvider) {
        return new NetworkModule_ProvidesOkHttpClientFactory(module, applicationProvider);
    }

    /**
     * Throws if the module returns null.
     */
    public static OkHttpClient providesOkHttpClient(NetworkModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(application));
    }
}

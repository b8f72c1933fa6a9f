/*
 * Supplies a Retrofit.Builder from a held NetworkModule. Each get() returns a new, unconfigured
 * builder, so callers can configure one without affecting others.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    @Override
    public Retrofit.Builder get() {
        return providesRetrofitBuilder(module);
    }

    private NetworkModule_ProvidesRetrofitBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesRetrofitBuilderFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesRetrofitBuilderFactory(module);
    }

    public static Retrofit.Builder providesRetrofitBuilder(NetworkModule instance) {
        // The non-null check throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilder());
    }
}

/*
 * Dagger factory that keeps a Provider for the "adsArea" string and builds a new mapper on each
 * get. create makes a new factory per call, and newInstance skips the provider and takes the
 * string directly.
 */
package pl.lordator.android.lib.article.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DfpAreaDataMapper_Factory implements Factory<DfpAreaDataMapper> {
    private final Provider<String> defaultDfpAreaProvider;

    private DfpAreaDataMapper_Factory(Provider<String> defaultDfpAreaProvider) {
        this.defaultDfpAreaProvider = defaultDfpAreaProvider;
    }

    @Override
    public DfpAreaDataMapper get() {
        return newInstance(defaultDfpAreaProvider.get());
    }

    public static DfpAreaDataMapper_Factory create(Provider<String> defaultDfpAreaProvider) {
        return new DfpAreaDataMapper_Factory(defaultDfpAreaProvider);
    }

    public static DfpAreaDataMapper newInstance(String defaultDfpArea) {
        return new DfpAreaDataMapper(defaultDfpArea);
    }
}

/*
 * Produces CategoriesDataSettingsRepository instances for Dagger, passing them the Context
 * obtained from a Provider.
 */
package pl.lordator.android.lib.data.onet.repository;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CategoriesDataSettingsRepository_Factory implements Factory<CategoriesDataSettingsRepository> {

    private final Provider<Context> contextProvider;

    public CategoriesDataSettingsRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CategoriesDataSettingsRepository get() {
        // The Context is resolved on every call, and each call opens preferences and builds a new
        // Moshi adapter inside the constructor.
        return newInstance(contextProvider.get());
    }

    public static CategoriesDataSettingsRepository_Factory create(Provider<Context> contextProvider) {
        return new CategoriesDataSettingsRepository_Factory(contextProvider);
    }

    public static CategoriesDataSettingsRepository newInstance(Context context) {
        return new CategoriesDataSettingsRepository(context);
    }
}

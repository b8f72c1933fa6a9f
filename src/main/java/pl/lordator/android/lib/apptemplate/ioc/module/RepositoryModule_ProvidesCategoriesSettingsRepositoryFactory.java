/*
 * Supplies the CategoriesSettingsRepository interface by handing a
 * CategoriesDataSettingsRepository to RepositoryModule.providesCategoriesSettingsRepository. The
 * module decides what is returned. This class only stores its inputs, resolves the data repository
 * on each get() and rejects a null result. The static helper lets code that already has the data
 * repository call the module with the same null check.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.CategoriesDataSettingsRepository;
import pl.lordator.android.lib.domain.onet.repository.CategoriesSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesCategoriesSettingsRepositoryFactory implements Factory<CategoriesSettingsRepository> {
    private final RepositoryModule module;

    /**
     * Provider of the data-layer settings repository. It is kept unresolved, so nothing is created
     * while the graph is being wired.
     */
    private final Provider<CategoriesDataSettingsRepository> categoriesDataSettingsRepositoryProvider;

    public RepositoryModule_ProvidesCategoriesSettingsRepositoryFactory(RepositoryModule module,
                                                                     Provider<CategoriesDataSettingsRepository> categoriesDataSettingsRepositoryProvider) {
        this.module = module;
        this.categoriesDataSettingsRepositoryProvider = categoriesDataSettingsRepositoryProvider;
    }

    public static RepositoryModule_ProvidesCategoriesSettingsRepositoryFactory create(RepositoryModule module,
                                                                                  Provider<CategoriesDataSettingsRepository> categoriesDataSettingsRepositoryProvider) {
        return new RepositoryModule_ProvidesCategoriesSettingsRepositoryFactory(module, categoriesDataSettingsRepositoryProvider);
    }

    public static CategoriesSettingsRepository providesCategoriesSettingsRepository(RepositoryModule instance,
                                                                                   CategoriesDataSettingsRepository categoriesDataSettingsRepository) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesCategoriesSettingsRepository(categoriesDataSettingsRepository));
    }

    @Override
    public CategoriesSettingsRepository get() {
        // One provider lookup and one module call per invocation.
        return providesCategoriesSettingsRepository(module, categoriesDataSettingsRepositoryProvider.get());
    }
}

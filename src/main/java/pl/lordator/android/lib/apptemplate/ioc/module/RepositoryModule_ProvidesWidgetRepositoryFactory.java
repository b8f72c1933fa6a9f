/*
 * Adapts an AppTemplateWidgetRepository into the WidgetRepository interface by passing it to
 * RepositoryModule.providesWidgetRepository. Its input is the type built by
 * RepositoryModule_ProvidesAppTemplateWidgetRepositoryFactory. When the provider is wired to that
 * factory, resolving a WidgetRepository pulls in all seven of its dependencies.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.apptemplate.widget.AppTemplateWidgetRepository;
import pl.lordator.android.lib.widget.domain.repository.WidgetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesWidgetRepositoryFactory implements Factory<WidgetRepository> {
    private final RepositoryModule module;

    /**
     * Resolving this provider may build a full AppTemplateWidgetRepository, so each get() can cost
     * as much as that construction.
     */
    private final Provider<AppTemplateWidgetRepository> repositoryProvider;

    public RepositoryModule_ProvidesWidgetRepositoryFactory(RepositoryModule module,
                                                         Provider<AppTemplateWidgetRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RepositoryModule_ProvidesWidgetRepositoryFactory create(RepositoryModule module,
                                                                       Provider<AppTemplateWidgetRepository> repositoryProvider) {
        return new RepositoryModule_ProvidesWidgetRepositoryFactory(module, repositoryProvider);
    }

    public static WidgetRepository providesWidgetRepository(RepositoryModule instance,
                                                           AppTemplateWidgetRepository repository) {
        // A null return from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesWidgetRepository(repository));
    }

    @Override
    public WidgetRepository get() {
        return providesWidgetRepository(module, repositoryProvider.get());
    }
}

/*
 * Produces a ConfigRepository from a ConfigDataRepository and an OnetApiConfig, with the same
 * two-input shape as the article repository factory. On each get() both providers are resolved,
 * data repository first, and passed to RepositoryModule.providesConfigRepository through the
 * static helper. That helper throws a NullPointerException if the module returns null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.repository.ConfigDataRepository;
import pl.lordator.android.lib.domain.onet.repository.ConfigRepository;
import pl.lordator.lib.api.onet.OnetApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final RepositoryModule module;

    private final Provider<ConfigDataRepository> repositoryProvider;

    /**
     * Provider of OnetApiConfig, the output type of
     * ConfigurationModule_ProvidesOnetApiConfigFactory. The resolved config is passed on to the
     * module as it is.
     */
    private final Provider<OnetApiConfig> onetApiConfigProvider;

    public RepositoryModule_ProvidesConfigRepositoryFactory(RepositoryModule module,
                                                         Provider<ConfigDataRepository> repositoryProvider,
                                                         Provider<OnetApiConfig> onetApiConfigProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.onetApiConfigProvider = onetApiConfigProvider;
    }

    public static RepositoryModule_ProvidesConfigRepositoryFactory create(RepositoryModule module,
                                                                       Provider<ConfigDataRepository> repositoryProvider,
                                                                       Provider<OnetApiConfig> onetApiConfigProvider) {
        // Stores the three inputs as given; no provider is called here.
        return new RepositoryModule_ProvidesConfigRepositoryFactory(module, repositoryProvider, onetApiConfigProvider);
    }

    public static ConfigRepository providesConfigRepository(RepositoryModule instance,
                                                           ConfigDataRepository repository, OnetApiConfig onetApiConfig) {
        return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(repository, onetApiConfig));
    }

    @Override
    public ConfigRepository get() {
        // If the data repository provider throws, the config provider is never reached.
        return providesConfigRepository(module, repositoryProvider.get(), onetApiConfigProvider.get());
    }
}

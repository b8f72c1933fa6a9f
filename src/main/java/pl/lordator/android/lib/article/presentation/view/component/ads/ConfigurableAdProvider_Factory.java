/*
 * Supplies ConfigurableAdProvider instances through Dagger's Factory interface. Each get() takes a
 * value from the advertisement-configuration, DFP and Xandr providers and passes them, in that
 * order, to the ConfigurableAdProvider constructor.
 */
package pl.lordator.android.lib.article.presentation.view.component.ads;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurableAdProvider_Factory implements Factory<ConfigurableAdProvider> {
    private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

    private final Provider<DfpAdProvider> dfpAdProvider;

    private final Provider<XandrAdProvider> xandrAdProvider;

    @Override
    public ConfigurableAdProvider get() {
        // Each call asks all three providers again, so whether instances share dependencies
        // depends on how those providers are scoped.
        return newInstance(advertisementProvider.get(), dfpAdProvider.get(), xandrAdProvider.get());
    }

    private ConfigurableAdProvider_Factory(Provider<ArticleConfiguration.Advertisement> advertisementProvider, Provider<DfpAdProvider> dfpAdProvider, Provider<XandrAdProvider> xandrAdProvider) {
        this.advertisementProvider = advertisementProvider;
        this.dfpAdProvider = dfpAdProvider;
        this.xandrAdProvider = xandrAdProvider;
    }

    /**
     * The constructor is private, so wiring code obtains the factory only through create.
     */
    public static ConfigurableAdProvider_Factory create(Provider<ArticleConfiguration.Advertisement> advertisementProvider, Provider<DfpAdProvider> dfpAdProvider, Provider<XandrAdProvider> xandrAdProvider) {
        return new ConfigurableAdProvider_Factory(advertisementProvider, dfpAdProvider, xandrAdProvider);
    }

    /**
     * Builds the ad provider directly from ready values, without any Provider lookup; get()
     * delegates here.
     */
    public static ConfigurableAdProvider newInstance(ArticleConfiguration.Advertisement advertisement, DfpAdProvider dfpAdProvider, XandrAdProvider xandrAdProvider) {
        return new ConfigurableAdProvider(advertisement, dfpAdProvider, xandrAdProvider);
    }
}

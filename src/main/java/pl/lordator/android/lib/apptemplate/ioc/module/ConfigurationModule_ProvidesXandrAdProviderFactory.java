/*
 * Builds a XandrAdProvider from a ConfigurationModule plus three dependencies pulled from
 * providers: an Android Context, the advertisement configuration and an Account. The providers are
 * stored at construction and resolved only when get() runs. Each get() call therefore fetches
 * values from them in that order and passes them to the module method, whose result must not be
 * null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.XandrAdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesXandrAdProviderFactory implements Factory<XandrAdProvider> {
    private final ConfigurationModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the AppTemplateAdvertisementConfiguration.Advertisement that is passed to the
     * module as the Xandr configuration.
     */
    private final Provider<
                    AppTemplateAdvertisementConfiguration.Advertisement>
            xandrConfigurationProvider;

    private final Provider<Account> accountProvider;

    @Override
    public XandrAdProvider get() {
        // Arguments are resolved context first, then configuration, then account, so any work a
        // provider does happens at this point and not at construction.
        return providesXandrAdProvider(module, contextProvider.get(), xandrConfigurationProvider.get(), accountProvider.get());
    }

    private ConfigurationModule_ProvidesXandrAdProviderFactory(
            ConfigurationModule module,
            Provider<Context> contextProvider,
            Provider<
                    AppTemplateAdvertisementConfiguration.Advertisement>
                    xandrConfigurationProvider,
            Provider<Account> accountProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.xandrConfigurationProvider = xandrConfigurationProvider;
        this.accountProvider = accountProvider;
    }

    public static ConfigurationModule_ProvidesXandrAdProviderFactory create(
            ConfigurationModule module,
            Provider<Context> contextProvider,
            Provider<
                    AppTemplateAdvertisementConfiguration.Advertisement>
                    xandrConfigurationProvider,
            Provider<Account> accountProvider) {
        return new ConfigurationModule_ProvidesXandrAdProviderFactory(
                module, contextProvider, xandrConfigurationProvider, accountProvider);
    }

    /**
     * Static entry point usable without a factory instance; the null check throws rather than
     * letting a null provider escape.
     */
    public static XandrAdProvider providesXandrAdProvider(
            ConfigurationModule instance,
            Context context,
            AppTemplateAdvertisementConfiguration.Advertisement xandrConfiguration,
            Account account) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesXandrAdProvider(context, xandrConfiguration, account));
    }
}

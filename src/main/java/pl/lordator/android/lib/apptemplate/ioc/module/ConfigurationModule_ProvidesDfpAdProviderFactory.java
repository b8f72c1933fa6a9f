/*
 * Creates the DfpAdProvider from three inputs: a context, the advertisement configuration and an
 * account. Each input comes from its own provider, held as a field; get() resolves them in the
 * order context, advertisement, account, and passes them to the module, which must return a
 * non-null result. Nothing is cached, so each get() may yield a new instance.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import android.content.Context;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.ads.DfpAdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesDfpAdProviderFactory implements Factory<DfpAdProvider> {
  private final ConfigurationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  /**
   * Like the other two providers, it is only queried when get() runs, so the account is read at
   * request time rather than when the factory is built.
   */
  private final Provider<Account> accountProvider;

  private ConfigurationModule_ProvidesDfpAdProviderFactory(
      ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.advertisementProvider = advertisementProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public DfpAdProvider get() {
    return providesDfpAdProvider(module, contextProvider.get(), advertisementProvider.get(), accountProvider.get());
  }

  public static ConfigurationModule_ProvidesDfpAdProviderFactory create(ConfigurationModule module,
      Provider<Context> contextProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<Account> accountProvider) {
    return new ConfigurationModule_ProvidesDfpAdProviderFactory(module, contextProvider, advertisementProvider, accountProvider);
  }

  public static DfpAdProvider providesDfpAdProvider(ConfigurationModule module, Context context,
      AppTemplateAdvertisementConfiguration.Advertisement advertisement, Account account) {
    // The null check throws NullPointerException if the module returns nothing for these
    // arguments.
    return Preconditions.checkNotNullFromProvides(module.providesDfpAdProvider(context, advertisement, account));
  }
}

/*
 * Builds an Account from the AppTemplateApplicationConfiguration by calling providesAccount on a
 * stored ConfigurationModule. The configuration comes from a provider that is only asked when
 * get() runs. So the configuration need not be resolvable when create() is called, only when an
 * Account is first requested.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import dagger.internal.Provider;

public final class ConfigurationModule_ProvidesAccountFactory implements Factory<Account> {
  private final ConfigurationModule module;

  private final Provider<AppTemplateApplicationConfiguration> configurationProvider;

  private ConfigurationModule_ProvidesAccountFactory(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Account get() {
    // Every call fetches the configuration and runs providesAccount again. No Account is cached in
    // this class.
    return providesAccount(module, configurationProvider.get());
  }

  public static ConfigurationModule_ProvidesAccountFactory create(
      ConfigurationModule module,
      Provider<AppTemplateApplicationConfiguration> configurationProvider) {
    return new ConfigurationModule_ProvidesAccountFactory(module, configurationProvider);
  }

  /** Proxies {@link ConfigurationModule#providesAccount(AppTemplateApplicationConfiguration)}. */
  public static Account providesAccount(
      ConfigurationModule instance, AppTemplateApplicationConfiguration configuration) {
    // Throws if the module returns a null Account.
    return checkNotNullFromProvides(instance.providesAccount(configuration));
  }
}

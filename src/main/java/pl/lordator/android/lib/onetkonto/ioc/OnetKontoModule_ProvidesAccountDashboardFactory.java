/*
 * Supplies AccountDashboard by passing an OnetAccountConfiguration, a TokenStorage and a
 * TemporaryCodeApi to OnetKontoModule's providesAccountDashboard. As a Factory it holds one
 * provider per input and resolves all three on every get. The static method, which
 * DaggerOnetKontoComponent calls, takes the values directly. A null from the module makes
 * checkNotNullFromProvides throw instead of returning.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.lordator.android.lib.onetkonto.account.AccountDashboard;
import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration;
import pl.lordator.android.lib.onetkonto.network.api.TemporaryCodeApi;
import pl.lordator.android.lib.onetkonto.storage.TokenStorage;

public final class OnetKontoModule_ProvidesAccountDashboardFactory implements Factory<AccountDashboard> {
  private final OnetKontoModule module;

  private final Provider<OnetAccountConfiguration> onetAccountConfigurationProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<TemporaryCodeApi> temporaryCodeApiProvider;

  /**
   * Stores the providers only; none is called until get, so building the factory cannot fail on a
   * missing dependency value.
   */
  private OnetKontoModule_ProvidesAccountDashboardFactory(OnetKontoModule module,
      Provider<OnetAccountConfiguration> onetAccountConfigurationProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<TemporaryCodeApi> temporaryCodeApiProvider) {
    this.module = module;
    this.onetAccountConfigurationProvider = onetAccountConfigurationProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.temporaryCodeApiProvider = temporaryCodeApiProvider;
  }

  @Override
  public AccountDashboard get() {
    // Arguments are evaluated left to right, so the configuration, then the token storage, then
    // the API are requested; an exception from an earlier provider means later ones are never
    // asked.
    return providesAccountDashboard(module, onetAccountConfigurationProvider.get(), tokenStorageProvider.get(), temporaryCodeApiProvider.get());
  }

  public static OnetKontoModule_ProvidesAccountDashboardFactory create(OnetKontoModule module,
      Provider<OnetAccountConfiguration> onetAccountConfigurationProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<TemporaryCodeApi> temporaryCodeApiProvider) {
    return new OnetKontoModule_ProvidesAccountDashboardFactory(module, onetAccountConfigurationProvider, tokenStorageProvider, temporaryCodeApiProvider);
  }

  public static AccountDashboard providesAccountDashboard(OnetKontoModule instance,
      OnetAccountConfiguration onetAccountConfiguration, TokenStorage tokenStorage,
      TemporaryCodeApi temporaryCodeApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountDashboard(onetAccountConfiguration, tokenStorage, temporaryCodeApi));
  }
}

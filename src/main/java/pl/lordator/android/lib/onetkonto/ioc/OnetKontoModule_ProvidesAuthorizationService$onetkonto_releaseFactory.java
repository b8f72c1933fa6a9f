/*
 * Produces the License value from a BaseDataSource through OnetKontoModule's
 * providesAuthorizationService$onetkonto_release, linking the app-auth configuration factory to
 * the OAuth factory. get reads the BaseDataSource from its provider each time, while the static
 * method, called by authorizationService in DaggerOnetKontoComponent, takes it directly. A null
 * from the module throws.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import auth.BaseDataSource;
import auth.License;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnetKontoModule_ProvidesAuthorizationService$onetkonto_releaseFactory implements Factory<License> {
  private final OnetKontoModule module;

  private final Provider<BaseDataSource> appAuthConfigurationProvider;

  private OnetKontoModule_ProvidesAuthorizationService$onetkonto_releaseFactory(
      OnetKontoModule module,
      Provider<BaseDataSource> appAuthConfigurationProvider) {
    this.module = module;
    this.appAuthConfigurationProvider = appAuthConfigurationProvider;
  }

  @Override
  public License get() {
    // The configuration is fetched before the module method runs, so each get passes on whatever
    // the provider returns at that moment.
    return providesAuthorizationService$onetkonto_release(module, appAuthConfigurationProvider.get());
  }

  public static OnetKontoModule_ProvidesAuthorizationService$onetkonto_releaseFactory create(
      OnetKontoModule module,
      Provider<BaseDataSource> appAuthConfigurationProvider) {
    return new OnetKontoModule_ProvidesAuthorizationService$onetkonto_releaseFactory(module, appAuthConfigurationProvider);
  }

  public static License providesAuthorizationService$onetkonto_release(OnetKontoModule instance,
      BaseDataSource appAuthConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthorizationService$onetkonto_release(appAuthConfiguration));
  }
}

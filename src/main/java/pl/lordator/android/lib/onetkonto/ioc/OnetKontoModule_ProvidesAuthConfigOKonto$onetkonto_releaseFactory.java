/*
 * Supplies the OnetAccountConfiguration from OnetKontoModule with no other inputs.
 * DaggerOnetKontoComponent calls the static method separately for AccountDashboard and for OAuth,
 * so each gets whatever the module returns on that call. get does the same for callers holding the
 * factory, and a null result throws.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration;

public final class OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory implements Factory<OnetAccountConfiguration> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory(
      OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public OnetAccountConfiguration get() {
    return providesAuthConfigOKonto$onetkonto_release(module);
  }

  public static OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory create(
      OnetKontoModule module) {
    return new OnetKontoModule_ProvidesAuthConfigOKonto$onetkonto_releaseFactory(module);
  }

  public static OnetAccountConfiguration providesAuthConfigOKonto$onetkonto_release(
      OnetKontoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthConfigOKonto$onetkonto_release());
  }
}

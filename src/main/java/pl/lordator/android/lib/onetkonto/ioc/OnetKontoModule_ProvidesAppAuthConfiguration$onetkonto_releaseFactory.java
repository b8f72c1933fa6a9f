/*
 * Supplies the BaseDataSource value from OnetKontoModule's
 * providesAppAuthConfiguration$onetkonto_release, which DaggerOnetKontoComponent passes on to
 * obtain the License. It needs nothing but the module. get and the static method both call the
 * module once and throw through checkNotNullFromProvides if the result is null.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import auth.BaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnetKontoModule_ProvidesAppAuthConfiguration$onetkonto_releaseFactory implements Factory<BaseDataSource> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvidesAppAuthConfiguration$onetkonto_releaseFactory(
      OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public BaseDataSource get() {
    return providesAppAuthConfiguration$onetkonto_release(module);
  }

  public static OnetKontoModule_ProvidesAppAuthConfiguration$onetkonto_releaseFactory create(
      OnetKontoModule module) {
    return new OnetKontoModule_ProvidesAppAuthConfiguration$onetkonto_releaseFactory(module);
  }

  public static BaseDataSource providesAppAuthConfiguration$onetkonto_release(
      OnetKontoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppAuthConfiguration$onetkonto_release());
  }
}

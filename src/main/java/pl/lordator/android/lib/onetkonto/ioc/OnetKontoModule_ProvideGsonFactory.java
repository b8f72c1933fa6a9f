/*
 * Supplies the Gson object from OnetKontoModule, either through a Factory instance whose get
 * delegates to the static method or through that method directly; a null from the module makes
 * checkNotNullFromProvides throw.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnetKontoModule_ProvideGsonFactory implements Factory<Gson> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvideGsonFactory(OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static OnetKontoModule_ProvideGsonFactory create(OnetKontoModule module) {
    return new OnetKontoModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(OnetKontoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

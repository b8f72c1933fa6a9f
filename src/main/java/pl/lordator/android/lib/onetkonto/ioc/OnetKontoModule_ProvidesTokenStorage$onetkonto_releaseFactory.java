/*
 * Dagger factory for TokenStorage; get goes through the static helper to the provider method of
 * the OnetKontoModule given to create. Nothing is cached here, so any scoping must come from the
 * component that wraps this factory.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import pl.lordator.android.lib.onetkonto.storage.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory implements Factory<TokenStorage> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory(OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public TokenStorage get() {
    return providesTokenStorage$onetkonto_release(module);
  }

  public static OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory create(
      OnetKontoModule module) {
    return new OnetKontoModule_ProvidesTokenStorage$onetkonto_releaseFactory(module);
  }

  public static TokenStorage providesTokenStorage$onetkonto_release(OnetKontoModule instance) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // code that asked for the storage.
    return Preconditions.checkNotNullFromProvides(instance.providesTokenStorage$onetkonto_release());
  }
}

/*
 * Dagger factory that supplies the OkHttpClient by calling the provider method on the
 * OnetKontoModule passed to create; the factory keeps no cache, so each get call runs that method
 * again.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory implements Factory<OkHttpClient> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory(OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient$onetkonto_release(module);
  }

  public static OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory create(
      OnetKontoModule module) {
    return new OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory(module);
  }

  public static OkHttpClient providesOkHttpClient$onetkonto_release(OnetKontoModule instance) {
    // Throws a NullPointerException if the module method returns null, so a missing client fails
    // here at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient$onetkonto_release());
  }
}

package pl.lordator.android.lib.onetkonto.ioc;

import okhttp3.OkHttpClient;

import ub.b_2;
import ub.d;

/**
 * Supplies the module's OkHttpClient. Nothing is cached here, so every get() asks the module
 * again.
 */
public final class OnetKontoModule_ProvidesOkHttpClient$onetkonto_releaseFactory implements b_2<OkHttpClient> {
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

  /**
   * Static, so a caller holding only the module reaches the same path as get().
   */
  public static OkHttpClient providesOkHttpClient$onetkonto_release(OnetKontoModule instance) {
    return d.checkNotNullFromProvides(instance.providesOkHttpClient$onetkonto_release());
  }
}

/*
 * Dagger factory for the user agent header map; each get call asks the OnetKontoModule held since
 * create for a result. The static helper lets a component call the module without building a
 * factory.
 */
package pl.lordator.android.lib.onetkonto.ioc;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnetKontoModule_ProvidesUserAgentHeaders$onetkonto_releaseFactory implements Factory<Map<String, String>> {
  private final OnetKontoModule module;

  private OnetKontoModule_ProvidesUserAgentHeaders$onetkonto_releaseFactory(OnetKontoModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return providesUserAgentHeaders$onetkonto_release(module);
  }

  public static OnetKontoModule_ProvidesUserAgentHeaders$onetkonto_releaseFactory create(
      OnetKontoModule module) {
    return new OnetKontoModule_ProvidesUserAgentHeaders$onetkonto_releaseFactory(module);
  }

  public static Map<String, String> providesUserAgentHeaders$onetkonto_release(
      OnetKontoModule instance) {
    // The map is returned exactly as the module produced it; only a null result is rejected, with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentHeaders$onetkonto_release());
  }
}

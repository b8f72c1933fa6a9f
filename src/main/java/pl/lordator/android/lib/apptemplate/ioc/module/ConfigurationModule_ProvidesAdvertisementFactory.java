/*
 * Supplies the Advertisement configuration object by asking the held ConfigurationModule, with no
 * other inputs. Only the module reference is stored, and create() sets it once.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration.Advertisement;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidesAdvertisementFactory
    implements Factory<Advertisement> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesAdvertisementFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Advertisement get() {
    // Each call runs the module method again, and this class keeps no result.
    return providesAdvertisement(module);
  }

  public static ConfigurationModule_ProvidesAdvertisementFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesAdvertisementFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesAdvertisement()}. */
  public static Advertisement providesAdvertisement(ConfigurationModule instance) {
    // A null Advertisement from the module throws, so get() never returns null.
    return checkNotNullFromProvides(instance.providesAdvertisement());
  }
}

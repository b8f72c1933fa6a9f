/*
 * Supplies the PushSettingsProvider that the held ConfigurationModule creates. It needs nothing
 * but the module itself.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.internal.push.PushSettingsProvider;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigurationModule_ProvidePushSettingsProviderFactory
    implements Factory<PushSettingsProvider> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidePushSettingsProviderFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public PushSettingsProvider get() {
    // Calls the module again on every get(). Whether the same PushSettingsProvider comes back
    // depends on the module method.
    return providePushSettingsProvider(module);
  }

  public static ConfigurationModule_ProvidePushSettingsProviderFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidePushSettingsProviderFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providePushSettingsProvider()}. */
  public static PushSettingsProvider providePushSettingsProvider(ConfigurationModule instance) {
    // Throws if the module yields null, so a successful call always returns a push settings
    // provider.
    return checkNotNullFromProvides(instance.providePushSettingsProvider());
  }
}

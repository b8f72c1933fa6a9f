/*
 * Returns the RecyclerView item decoration that the held ConfigurationModule gives for the
 * navigation list, or null when the module returns none.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvideNavigationListDecorationFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvideNavigationListDecorationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public RecyclerView.ItemDecoration get() {
    // Delegates to the static proxy, so both paths share one call into the module.
    return provideNavigationListDecoration(module);
  }

  public static ConfigurationModule_ProvideNavigationListDecorationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideNavigationListDecorationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#provideNavigationListDecoration()}. */
  @Nullable
  public static RecyclerView.ItemDecoration provideNavigationListDecoration(
      ConfigurationModule instance) {
    // There is no checkNotNullFromProvides here, so a null result passes straight through,
    // matching the @Nullable annotation.
    return instance.provideNavigationListDecoration();
  }
}

/*
 * Returns the RecyclerView item decoration that the held ConfigurationModule gives for lists,
 * which may be null.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvideListDecorationFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvideListDecorationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public RecyclerView.ItemDecoration get() {
    // Marked @Nullable. Unlike most of the other factories here, no null check wraps the module
    // call, so a missing decoration reaches the caller as null.
    return provideListDecoration(module);
  }

  public static ConfigurationModule_ProvideListDecorationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideListDecorationFactory(module);
  }

  /** Proxies {@link ConfigurationModule#provideListDecoration()}. */
  @Nullable
  public static RecyclerView.ItemDecoration provideListDecoration(ConfigurationModule instance) {
    // Passed through unchanged, so callers must handle null.
    return instance.provideListDecoration();
  }
}

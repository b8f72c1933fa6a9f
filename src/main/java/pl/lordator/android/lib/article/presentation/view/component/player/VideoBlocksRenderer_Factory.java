/*
 * Supplies VideoBlocksRenderer instances to Dagger. create wraps providers for the context,
 * network info and settings. Each get call reads all three and builds a fresh renderer through
 * newInstance, which can also be called directly with values that are already resolved.
 */
package pl.lordator.android.lib.article.presentation.view.component.player;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.SettingsProvider;
import pl.lordator.android.lib.article.util.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoBlocksRenderer_Factory implements Factory<VideoBlocksRenderer> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private VideoBlocksRenderer_Factory(Provider<Context> contextProvider,
      Provider<NetworkInfo> networkInfoProvider, Provider<SettingsProvider> settingsProvider) {
    this.contextProvider = contextProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoBlocksRenderer get() {
    // Nothing is cached here, so each call yields a separate renderer unless a scope wraps this
    // factory.
    return newInstance(contextProvider.get(), networkInfoProvider.get(), settingsProvider.get());
  }

  public static VideoBlocksRenderer_Factory create(Provider<Context> contextProvider,
      Provider<NetworkInfo> networkInfoProvider, Provider<SettingsProvider> settingsProvider) {
    return new VideoBlocksRenderer_Factory(contextProvider, networkInfoProvider, settingsProvider);
  }

  public static VideoBlocksRenderer newInstance(Context context, NetworkInfo networkInfo,
      SettingsProvider settingsProvider) {
    return new VideoBlocksRenderer(context, networkInfo, settingsProvider);
  }
}

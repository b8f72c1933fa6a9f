/*
 * Builds a VideoBlocksRenderer from three dependencies: an Android Context, a NetworkInfo and a
 * SettingsProvider. Each comes from its own provider and is passed to
 * ArticleModule.providesVideoBlocksRenderer. create stores the module and the three providers. get
 * resolves them and delegates to the static method, which rejects a null renderer.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.SettingsProvider;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;
import pl.lordator.android.lib.article.util.NetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesVideoBlocksRendererFactory implements Factory<VideoBlocksRenderer> {
  private final ArticleModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkInfo> networkInfoProvider;

  private final Provider<SettingsProvider> settingsProvider;

  private ArticleModule_ProvidesVideoBlocksRendererFactory(ArticleModule module,
      Provider<Context> contextProvider, Provider<NetworkInfo> networkInfoProvider,
      Provider<SettingsProvider> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkInfoProvider = networkInfoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VideoBlocksRenderer get() {
    // The three providers are resolved again on every get, in the order context, network info,
    // settings, before the module method runs.
    return providesVideoBlocksRenderer(module, contextProvider.get(), networkInfoProvider.get(), settingsProvider.get());
  }

  public static ArticleModule_ProvidesVideoBlocksRendererFactory create(ArticleModule module,
      Provider<Context> contextProvider, Provider<NetworkInfo> networkInfoProvider,
      Provider<SettingsProvider> settingsProvider) {
    return new ArticleModule_ProvidesVideoBlocksRendererFactory(module, contextProvider, networkInfoProvider, settingsProvider);
  }

  /**
   * Usable without a factory instance when all three values are already available; the arguments
   * keep the same order as in get.
   */
  public static VideoBlocksRenderer providesVideoBlocksRenderer(ArticleModule instance, Context context,
      NetworkInfo networkInfo, SettingsProvider settingsProvider) {
    VideoBlocksRenderer result = instance.providesVideoBlocksRenderer(context, networkInfo, settingsProvider);
    // Throws on a null renderer, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(result);
  }
}

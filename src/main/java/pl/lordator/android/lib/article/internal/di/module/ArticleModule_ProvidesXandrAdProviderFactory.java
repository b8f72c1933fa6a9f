/*
 * Supplies the ad provider type by giving the matching ArticleModule method an Android Context and
 * the ArticleConfiguration.Advertisement settings. The Advertisement settings are injected as
 * their own binding, separate from the whole configuration. create stores the module and both
 * providers. get resolves them and delegates to the static method.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.XandrAdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesXandrAdProviderFactory implements Factory<XandrAdProvider> {
  private final ArticleModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

  private ArticleModule_ProvidesXandrAdProviderFactory(ArticleModule module,
      Provider<Context> contextProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.advertisementProvider = advertisementProvider;
  }

  @Override
  public XandrAdProvider get() {
    // The context and advertisement settings are fetched on every get, context first.
    return providesXandrAdProvider(module, contextProvider.get(), advertisementProvider.get());
  }

  public static ArticleModule_ProvidesXandrAdProviderFactory create(ArticleModule module,
      Provider<Context> contextProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    return new ArticleModule_ProvidesXandrAdProviderFactory(module, contextProvider, advertisementProvider);
  }

  /**
   * The advertisement argument is the nested Advertisement settings object only, not the whole
   * ArticleConfiguration.
   */
  public static XandrAdProvider providesXandrAdProvider(ArticleModule instance, Context context,
      ArticleConfiguration.Advertisement advertisement) {
    XandrAdProvider result = instance.providesXandrAdProvider(context, advertisement);
    // A null ad provider from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(result);
  }
}

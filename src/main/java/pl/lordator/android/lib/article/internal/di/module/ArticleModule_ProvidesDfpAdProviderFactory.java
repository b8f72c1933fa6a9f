/*
 * Builds a DfpAdProvider by passing a Context and an ArticleConfiguration.Advertisement into
 * ArticleModule.providesDfpAdProvider. Both inputs come from Providers stored at construction and
 * are resolved afresh on every get(). The module's result is then null-checked.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ads.DfpAdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesDfpAdProviderFactory implements Factory<DfpAdProvider> {
  private final ArticleModule module;

  private final Provider<Context> contextProvider;

  /**
   * This factory receives the Advertisement part directly, while the mapper, image URL, renderer
   * and composer factories take the whole ArticleConfiguration.
   */
  private final Provider<ArticleConfiguration.Advertisement> advertisementProvider;

  private ArticleModule_ProvidesDfpAdProviderFactory(
      ArticleModule module,
      Provider<Context> contextProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.advertisementProvider = advertisementProvider;
  }

  @Override
  public DfpAdProvider get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // advertisement provider. If the first call throws, the second provider is never called.
    return providesDfpAdProvider(module, contextProvider.get(), advertisementProvider.get());
  }

  public static ArticleModule_ProvidesDfpAdProviderFactory create(
      ArticleModule module,
      Provider<Context> contextProvider,
      Provider<ArticleConfiguration.Advertisement> advertisementProvider) {
    return new ArticleModule_ProvidesDfpAdProviderFactory(
        module, contextProvider, advertisementProvider);
  }

  public static DfpAdProvider providesDfpAdProvider(
      ArticleModule instance, Context context, ArticleConfiguration.Advertisement advertisement) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesDfpAdProvider(context, advertisement));
  }
}

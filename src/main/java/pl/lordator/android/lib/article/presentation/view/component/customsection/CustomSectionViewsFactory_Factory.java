/*
 * Dagger factory that builds a CustomSectionViewsFactory from an ArticleConfiguration provider.
 * create wraps the provider once. Each get call asks the provider for a configuration and passes
 * it to newInstance, which callers can also use directly with a configuration they already hold.
 */
package pl.lordator.android.lib.article.presentation.view.component.customsection;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomSectionViewsFactory_Factory implements Factory<CustomSectionViewsFactory> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private CustomSectionViewsFactory_Factory(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public CustomSectionViewsFactory get() {
    // Nothing is cached here: every call constructs a new CustomSectionViewsFactory.
    return newInstance(articleConfigurationProvider.get());
  }

  public static CustomSectionViewsFactory_Factory create(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new CustomSectionViewsFactory_Factory(articleConfigurationProvider);
  }

  public static CustomSectionViewsFactory newInstance(
      ArticleConfiguration articleConfiguration) {
    return new CustomSectionViewsFactory(articleConfiguration);
  }
}

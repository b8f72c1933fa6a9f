package pl.lordator.android.lib.article.presentation.view.component.customsection;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import inject.ValueFactory;
import inject.ValueProvider;

public final class CustomSectionViewsFactory_Factory implements ValueFactory<CustomSectionViewsFactory> {
  private final ValueProvider<ArticleConfiguration> articleConfigurationProvider;

  private CustomSectionViewsFactory_Factory(
      ValueProvider<ArticleConfiguration> articleConfigurationProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  /**
   * Asks the provider for the configuration on each call, so every get returns a new factory.
   */
  @Override
  public CustomSectionViewsFactory get() {
    return newInstance(articleConfigurationProvider.get());
  }

  /**
   * The constructor is private; instances are created only through this method.
   */
  public static CustomSectionViewsFactory_Factory create(
      ValueProvider<ArticleConfiguration> articleConfigurationProvider) {
    return new CustomSectionViewsFactory_Factory(articleConfigurationProvider);
  }

  public static CustomSectionViewsFactory newInstance(
      ArticleConfiguration articleConfiguration) {
    return new CustomSectionViewsFactory(articleConfiguration);
  }
}

/*
 * Sets RelatedPresenter's articleConfiguration field after construction. injectMembers resolves
 * the provider and delegates to the static injectArticleConfiguration, which
 * RelatedPresenter_Factory also calls directly.
 */
package pl.lordator.android.lib.article.presentation.presenter;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

import dagger.internal.Provider;

public final class RelatedPresenter_MembersInjector implements MembersInjector<RelatedPresenter> {
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private RelatedPresenter_MembersInjector(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  public static MembersInjector<RelatedPresenter> create(
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new RelatedPresenter_MembersInjector(articleConfigurationProvider);
  }

  @Override
  public void injectMembers(RelatedPresenter instance) {
    // The provider is resolved on each call, so repeated injection can install a different
    // configuration.
    injectArticleConfiguration(instance, articleConfigurationProvider.get());
  }

  public static void injectArticleConfiguration(RelatedPresenter instance,
      ArticleConfiguration articleConfiguration) {
    // Plain field write with no null check. It replaces whatever value the constructor or an
    // earlier injection set.
    instance.articleConfiguration = articleConfiguration;
  }
}

/*
 * Produces an ArticleComposer from ArticleModule.providesPaywallExecutor, passing the
 * ArticleConfiguration taken from a Provider. The module method name and the product type differ;
 * the binding's type is ArticleComposer, and that is what dependents receive.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesPaywallExecutorFactory
    implements Factory<ArticleComposer> {
  private final ArticleModule module;

  /**
   * Resolved on each get(), so the configuration is read only when a composer is requested.
   */
  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleModule_ProvidesPaywallExecutorFactory(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public ArticleComposer get() {
    return providesPaywallExecutor(module, articleConfigurationProvider.get());
  }

  public static ArticleModule_ProvidesPaywallExecutorFactory create(
      ArticleModule module, Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleModule_ProvidesPaywallExecutorFactory(module, articleConfigurationProvider);
  }

  public static ArticleComposer providesPaywallExecutor(
      ArticleModule instance, ArticleConfiguration articleConfiguration) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise returns the composer unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPaywallExecutor(articleConfiguration));
  }
}

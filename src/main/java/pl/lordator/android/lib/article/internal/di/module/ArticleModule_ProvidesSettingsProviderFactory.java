/*
 * Supplies a SettingsProvider to the dependency graph. It resolves an ArticleConfiguration from
 * its provider and passes it to ArticleModule.providesSettingsProvider. The static create pairs
 * the module with that provider. get delegates to the static providesSettingsProvider, which
 * callers can also use directly with a configuration they already hold.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.SettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ArticleModule_ProvidesSettingsProviderFactory implements Factory<SettingsProvider> {
  private final ArticleModule module;

  private final Provider<ArticleConfiguration> articleConfigurationProvider;

  private ArticleModule_ProvidesSettingsProviderFactory(ArticleModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    this.module = module;
    this.articleConfigurationProvider = articleConfigurationProvider;
  }

  @Override
  public SettingsProvider get() {
    // The configuration is fetched from its provider on every get, so whether it is shared depends
    // on how that provider is scoped.
    return providesSettingsProvider(module, articleConfigurationProvider.get());
  }

  public static ArticleModule_ProvidesSettingsProviderFactory create(ArticleModule module,
      Provider<ArticleConfiguration> articleConfigurationProvider) {
    return new ArticleModule_ProvidesSettingsProviderFactory(module, articleConfigurationProvider);
  }

  public static SettingsProvider providesSettingsProvider(ArticleModule instance,
      ArticleConfiguration articleConfiguration) {
    SettingsProvider result =
        instance.providesSettingsProvider(articleConfiguration);
    // A null from the module method raises an exception here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(result);
  }
}

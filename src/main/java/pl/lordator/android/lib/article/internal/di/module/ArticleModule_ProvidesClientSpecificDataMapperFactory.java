/*
 * Supplies the ClientSpecificDataMapper from ArticleModule.providesClientSpecificDataMapper() as a
 * Dagger Factory. It stores no result, so each get() asks the module again.
 */
package pl.lordator.android.lib.article.internal.di.module;

import pl.lordator.android.lib.article.mapper.ClientSpecificDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleModule_ProvidesClientSpecificDataMapperFactory
    implements Factory<ClientSpecificDataMapper> {
  private final ArticleModule module;

  private ArticleModule_ProvidesClientSpecificDataMapperFactory(ArticleModule module) {
    this.module = module;
  }

  @Override
  public ClientSpecificDataMapper get() {
    return providesClientSpecificDataMapper(module);
  }

  public static ArticleModule_ProvidesClientSpecificDataMapperFactory create(
      ArticleModule module) {
    return new ArticleModule_ProvidesClientSpecificDataMapperFactory(module);
  }

  public static ClientSpecificDataMapper providesClientSpecificDataMapper(ArticleModule instance) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers never receive a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesClientSpecificDataMapper());
  }
}

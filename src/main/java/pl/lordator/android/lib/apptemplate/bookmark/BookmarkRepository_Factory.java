/*
 * Builds BookmarkRepository instances for injection from three providers captured by create. On
 * each get call, the application configuration and the BookmarkProvider are resolved at that
 * moment. The data manager is passed on as its provider, so the repository can look it up later.
 * newInstance does the plain construction, both for get and for callers that already hold the
 * values.
 */
package pl.lordator.android.lib.apptemplate.bookmark;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkRepository_Factory implements Factory {
  private final Provider evroLioDataManagerProvider;

  private final Provider appConfigurationProvider;

  private final Provider bookmarkProvider;

  @Override
  public BookmarkRepository get() {
    // A new repository is built per call, and bookmarkProvider.get() runs each time, so whether
    // repositories share one BookmarkProvider depends on how that provider is scoped.
    return newInstance(evroLioDataManagerProvider,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(),
        (BookmarkProvider) bookmarkProvider.get());
  }

  private BookmarkRepository_Factory(Provider evroLioDataManagerProvider,
      Provider appConfigurationProvider, Provider bookmarkProvider) {
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.bookmarkProvider = bookmarkProvider;
  }

  public static BookmarkRepository_Factory create(Provider evroLioDataManagerProvider,
      Provider appConfigurationProvider, Provider bookmarkProvider) {
    return new BookmarkRepository_Factory(evroLioDataManagerProvider, appConfigurationProvider, bookmarkProvider);
  }

  public static BookmarkRepository newInstance(
      javax.inject.Provider<EvroLioDataManager> evroLioDataManager,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      BookmarkProvider bookmarkProvider) {
    return new BookmarkRepository(evroLioDataManager, appConfiguration, bookmarkProvider);
  }
}

package pl.lordator.android.lib.apptemplate.bookmark;

import javax.inject.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

import inject.Factory;
import inject.Provider2;

public final class BookmarkRepository_Factory implements Factory {
  private final Provider2 evroLioDataManagerProvider;

  private final Provider2 appConfigurationProvider;

  private final Provider2 bookmarkProvider;

  @Override
  public BookmarkRepository get() {
    // The configuration and BookmarkProvider are resolved on every call. The data manager stays a
    // provider, to be resolved later by the repository. Each call returns a new
    // BookmarkRepository.
    return newInstance(evroLioDataManagerProvider,
        (AppTemplateApplicationConfiguration.AppConfiguration) appConfigurationProvider.get(),
        (BookmarkProvider) bookmarkProvider.get());
  }

  private BookmarkRepository_Factory(Provider2 evroLioDataManagerProvider,
      Provider2 appConfigurationProvider, Provider2 bookmarkProvider) {
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.bookmarkProvider = bookmarkProvider;
  }

  public static BookmarkRepository_Factory create(Provider2 evroLioDataManagerProvider,
      Provider2 appConfigurationProvider, Provider2 bookmarkProvider) {
    return new BookmarkRepository_Factory(evroLioDataManagerProvider, appConfigurationProvider, bookmarkProvider);
  }

  /**
   * This builds the repository without this factory's providers, so the caller must pass an
   * already built configuration and BookmarkProvider.
   */
  public static BookmarkRepository newInstance(
      Provider<EvroLioDataManager> evroLioDataManager,
      AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
      BookmarkProvider bookmarkProvider) {
    return new BookmarkRepository(evroLioDataManager, appConfiguration, bookmarkProvider);
  }
}

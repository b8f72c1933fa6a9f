/*
 * Each of the eight setters assigns one field and nothing else, so they may be called in any
 * order, and a later call replaces the value set by an earlier one. No argument is checked for
 * null. The setters only fill fields, so it is the caller's job to run each of them before the
 * bookmarks read the field it sets.
 */
package pl.lordator.android.appcoral.configuration;

import dagger.MembersInjector;

import javax.inject.Provider;
import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.bookmark.BookmarkDataSource;
import pl.lordator.android.appcoral.bookmark.BookmarkStorySynchronizer;
import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository;
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

/**
 * Static setters that write straight into the bookmarks' fields; the configuration goes into
 * bookmarksConfiguration.
 */
public abstract class PoliticoBookmarks_MembersInjector implements MembersInjector<PoliticoBookmarks> {
  public static void injectDataSource(PoliticoBookmarks instance, BookmarkDataSource dataSource) {
    instance.dataSource = dataSource;
  }

  /**
   * The setter's name differs from the field it fills; the argument goes into
   * bookmarksConfiguration, not into a field named config.
   */
  public static void injectConfig(PoliticoBookmarks instance, AppTemplateApplicationConfiguration.BookmarksConfiguration bookmarksConfiguration) {
    instance.bookmarksConfiguration = bookmarksConfiguration;
  }

  public static void injectAccountRepository(PoliticoBookmarks instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectBookmarkRepository(PoliticoBookmarks instance, BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  /**
   * A provider is stored rather than the data manager itself, so the manager is only fetched when
   * the bookmarks call get() on it.
   */
  public static void injectEvroLioDataManagerProvider(PoliticoBookmarks instance, Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    instance.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  public static void injectSyncRepository(PoliticoBookmarks instance, BookmarkSyncRepository syncRepository) {
    instance.syncRepository = syncRepository;
  }

  public static void injectAppConfiguration(PoliticoBookmarks instance, AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectBookmarkStorySynchronizer(PoliticoBookmarks instance, BookmarkStorySynchronizer bookmarkStorySynchronizer) {
    instance.bookmarkStorySynchronizer = bookmarkStorySynchronizer;
  }
}

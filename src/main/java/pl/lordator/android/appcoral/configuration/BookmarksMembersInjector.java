/*
 * Writes each dependency of PoliticoBookmarks straight into its field through static setters, one
 * per field. The setters are independent, so their order does not matter. A PoliticoBookmarks from
 * BookmarksFactory has none of these fields filled until the setters run. Each call overwrites the
 * previous value, and none checks for null.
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

public abstract class BookmarksMembersInjector implements MembersInjector {

    /**
     * Sets the application-wide configuration, kept apart from the bookmarks-specific one that
     * injectConfig sets.
     */
    public static void injectAppConfiguration(
            PoliticoBookmarks bookmarks, AppTemplateApplicationConfiguration.AppConfiguration configuration
    ) {
        bookmarks.appConfiguration = configuration;
    }


    public static void injectConfig(
            PoliticoBookmarks bookmarks, AppTemplateApplicationConfiguration.BookmarksConfiguration configuration
    ) {
        bookmarks.bookmarksConfiguration = configuration;
    }


    public static void injectDataSource(
            PoliticoBookmarks bookmarks, BookmarkDataSource dataSource
    ) {
        bookmarks.dataSource = dataSource;
    }


    /**
     * Stores the Provider itself, so no EvroLioDataManager is obtained here; one is fetched only
     * when get is called on it.
     */
    public static void injectEvroLioDataManagerProvider(
            PoliticoBookmarks bookmarks,
            Provider<EvroLioDataManager> evroLioDataManagerProvider
    ) {
        bookmarks.evroLioDataManagerProvider = evroLioDataManagerProvider;
    }


    /**
     * This repository type comes from the app template library, unlike the app's own
     * BookmarkDataSource set by injectDataSource.
     */
    public static void injectBookmarkRepository(
            PoliticoBookmarks bookmarks, BookmarkRepository bookmarkRepository
    ) {
        bookmarks.bookmarkRepository = bookmarkRepository;
    }


    public static void injectAccountRepository(
            PoliticoBookmarks bookmarks, AccountRepository accountRepository
    ) {
        bookmarks.accountRepository = accountRepository;
    }


    public static void injectSyncRepository(
            PoliticoBookmarks bookmarks, BookmarkSyncRepository syncRepository
    ) {
        bookmarks.syncRepository = syncRepository;
    }


    public static void injectBookmarkStorySynchronizer(
            PoliticoBookmarks bookmarks, BookmarkStorySynchronizer bookmarkSyncStorySynchronizer
    ) {
        bookmarks.bookmarkStorySynchronizer = bookmarkSyncStorySynchronizer;
    }
}

/*
 * Exposes bookmark operations to the app layer by converting its inputs into the data manager's
 * identifier types. Every converted identifier is stamped with the configured website space id.
 * Adds and removals are suspend calls forwarded straight to EvroLioDataManager. Reading all
 * bookmarks goes through BookmarkProvider's Observable instead.
 */
package pl.lordator.android.lib.apptemplate.bookmark

import javax.inject.Inject
import javax.inject.Provider
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import app.article.BookmarkedStoryId
import app.article.StoryIdWithSpace
import rx.Observable
import tech.selratec.multiplatform.datamanager.EvroLioDataManager

class BookmarkRepository @Inject constructor(
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>,
    private val appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration,
    private val bookmarkProvider: BookmarkProvider
) {
    private val evroLioDataManager: EvroLioDataManager
        get() = evroLioDataManagerProvider.get()

    suspend fun addBookmarks(bookmarks: List<Bookmark>?, fetchStoriesFromApiIfNotPresentInDb: Boolean) {
        // A null list becomes an empty one, so the data manager is still called. For example, two
        // bookmarks become two BookmarkedStoryId entries that share one websiteSpaceId, each with
        // its actionDate as updatedAt.
        val bookmarksToAdd = bookmarks?.map { bookmark ->
            BookmarkedStoryId(
                storyId = bookmark.id,
                websiteSpaceId = appConfiguration.websiteSpaceId,
                updatedAt = bookmark.actionDate
            )
        } ?: emptyList()

        addBookmarksByStoryIds(bookmarksToAdd, fetchStoriesFromApiIfNotPresentInDb)
    }

    suspend fun addBookmarksByStoryIds(
        bookmarkedStoryIds: List<BookmarkedStoryId>,
        fetchStoriesFromApiIfNotPresentInDb: Boolean
    ) {
        evroLioDataManager.addBookmarks(bookmarkedStoryIds, fetchStoriesFromApiIfNotPresentInDb)
    }

    /**
     * Calls getBookmarks with no limit or offset. It returns the data manager's Bookmark type, not
     * the internal Bookmark that addBookmarks accepts.
     */
    fun getAllBookmark(): Observable<List<app.bookmark.Bookmark>> =
        bookmarkProvider.getBookmarks()

    suspend fun removeAllBookmarks() {
        // Uses the no-argument deleteBookmarks, which takes no space or story filter, unlike the
        // list form used in removeBookmarks.
        evroLioDataManager.deleteBookmarks()
    }

    suspend fun removeBookmarks(bookmark: List<String>?) {
        // Null maps to an empty list, which is still passed to the data manager; this is a
        // different call from removeAllBookmarks.
        val bookmarksToRemove = bookmark?.map { storyId ->
            StoryIdWithSpace(
                storyId = storyId,
                websiteSpaceId = appConfiguration.websiteSpaceId
            )
        } ?: emptyList()

        evroLioDataManager.deleteBookmarks(bookmarksToRemove)
    }
}

/*
 * Sends pending bookmark removals to the backend and removes them from the local repository. It
 * then records which ones must be retried and hands the same completion to the add step. Requests
 * line up with bookmarksToRemove by index, so a null request puts the bookmark at that index into
 * bookmarksNotRemoved.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import rx.functions.Action0

/**
 * Unlike the add step, this constructor takes the not-removed list before the to-remove list, so
 * positional calls must follow this order.
 */
class PoliticoBookmarksSyncRemovedBookmarksOnBackend(
    private val requests: List<BookmarkRequest?>,
    private val bookmarks: PoliticoBookmarks,
    private val bookmarksNotRemoved: MutableList<Bookmark>,
    private val bookmarksToRemove: List<Bookmark>,
    private val completion: Action0,
) {
    suspend operator fun invoke() {
        try {
            var currentIndex = 0
            val filteredRequestsToRemove = mutableListOf<BookmarkRequest>()
            // A missing request means its bookmark at the same index could not be sent
            requests.forEach { request ->
                if (request == null) {
                    bookmarksNotRemoved.add(bookmarksToRemove[currentIndex])
                } else {
                    filteredRequestsToRemove.add(request)
                }
                currentIndex++
            }

            if (filteredRequestsToRemove.isNotEmpty()) {
                RingLogger.info("Removing bookmarked articles ${filteredRequestsToRemove.size}")

                val newBookmarkResponse =
                    bookmarks.dataSource.removeBookmarkedArticles(
                        filteredRequestsToRemove.map { it.articleUuid }
                    )
                // Only bookmarks that had a request are removed locally, even when the backend
                // call failed.
                bookmarks.bookmarkRepository.removeBookmarks(filteredRequestsToRemove.map { it.articleUuid })
                // Success keeps just the unsent bookmarks for retry, while a failed response keeps
                // all of them.
                bookmarks.keepFailedBookmarksToRemove(
                    if (newBookmarkResponse.isSuccessful) {
                        bookmarksNotRemoved
                    } else {
                        bookmarksToRemove
                    }
                )
            }
        } catch (error: Exception) {
            RingLogger.warning("Error during removing bookmarked articles - ${error.message}")
            bookmarks.keepFailedBookmarksToRemove(bookmarksToRemove)
        }
        // Runs after success, after a failed response and after any caught exception, so additions
        // follow removals on each of those paths.
        bookmarks.syncAddedBookmarksOnBackend(completion)
    }
}

/*
 * Sends pending bookmark additions to the backend and stores them locally. It then records which
 * ones must be retried and reads the local bookmarks, passing the completion on. Requests match
 * bookmarksToAdd by position.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger
import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import rx.functions.Action0

class PoliticoBookmarksSyncAddedBookmarksOnBackend(
    private val requests: List<BookmarkRequest?>,
    private val bookmarks: PoliticoBookmarks,
    private val bookmarksToAdd: List<Bookmark>,
    private val bookmarksNotAdded: MutableList<Bookmark>,
    private val completion: Action0
) {
    suspend operator fun invoke() {
        try {
            // Assumes requests is no longer than bookmarksToAdd, since a longer list throws inside
            // the try and keeps every bookmark as failed. For example, [r0, null, r2] sends r0 and
            // r2 and adds bookmarksToAdd[1] to bookmarksNotAdded.
            var currentIndex = 0
            val filteredRequestsToAdd = mutableListOf<BookmarkRequest>()
            // A missing request means its bookmark at the same index could not be sent
            requests.forEach { request ->
                if (request == null) {
                    bookmarksNotAdded.add(bookmarksToAdd[currentIndex])
                } else {
                    filteredRequestsToAdd.add(request)
                }
                currentIndex++
            }

            // When every request is null, nothing is sent or stored and keepFailedBookmarksToAdd
            // is not called.
            if (filteredRequestsToAdd.isNotEmpty()) {
                RingLogger.info("Adding bookmarked articles ${filteredRequestsToAdd.size}")
                val newBookmarkResponse =
                    bookmarks.dataSource.addBookmarkedArticles(filteredRequestsToAdd)
                // Every bookmark is stored locally, including those with a null request or a
                // rejected call.
                bookmarks.bookmarkRepository.addBookmarks(bookmarksToAdd, false)
                // On success only the unsent bookmarks are kept for retry, and on a failed
                // response all of them are.
                bookmarks.keepFailedBookmarksToAdd(
                    if (newBookmarkResponse.isSuccessful) {
                        bookmarksNotAdded
                    } else {
                        bookmarksToAdd
                    }
                )
            }
        } catch (error: Exception) {
            RingLogger.warning("Error during adding bookmarked articles - ${error.message}")
            bookmarks.keepFailedBookmarksToAdd(bookmarksToAdd)
        }
        bookmarks.readLocalBookmarks(completion)
    }
}

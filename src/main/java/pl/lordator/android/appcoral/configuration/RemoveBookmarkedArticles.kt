/*
 * Removes bookmarks locally on the IO dispatcher. It then asks the remote data source to remove
 * the articles whose request is non-null, and rewrites the pending-removal list held by the sync
 * repository. Each null request marks the article at the same index as not removed. Completion is
 * called after the pending list is updated in every branch, while an exception thrown in the try
 * block is only logged.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import pl.lordator.android.appcoral.utils.launchNetworkCall
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import rx.functions.Action0

@JvmSynthetic
internal suspend fun removeBookmarkedArticles(
    requests: List<BookmarkRequest?>,
    bookmarks: PoliticoBookmarks,
    articleIds: List<String>,
    bookmarksNotRemoved: MutableList<Bookmark>,
    articles: List<Bookmark>,
    completion: Action0?,
    bookmarksToRemove: List<Bookmark>
) {
    try {
        withContext(Dispatchers.IO) {
            // Local removal runs first and is not restored if the network call later fails.
            bookmarks.bookmarkRepository.removeBookmarks(articleIds)
        }
        val bookmarkRequestList = mutableListOf<BookmarkRequest>()

        // requests and articles are matched by index, so a null request past the end of articles
        // throws and lands in the catch; e.g. requests [r1, null] with articles [a, b] sends r1
        // and keeps b as not removed.
        requests.forEachIndexed { index, request ->
            if (request == null) {
                bookmarksNotRemoved.add(articles[index])
            } else {
                bookmarkRequestList.add(request)
            }
        }
        // If every request is null, nothing is sent; the not-removed bookmarks are kept and completion is called.
        if (bookmarkRequestList.isNotEmpty()) {
            // On error, the whole bookmarksToRemove batch is appended unfiltered to the current
            // pending list.
            launchNetworkCall(
                scope = bookmarks.scope,
                parentTag = "Bookmarks",
                tag = "BOOKMARKS REMOVING",
                call = {
                    bookmarks.dataSource.removeBookmarkedArticles(bookmarkRequestList.map { it.articleUuid })
                },
                onSuccess = {
                    RingLogger.info("Removing bookmarked articles success")
                    val previousBookmarks: MutableList<Bookmark> = bookmarks.syncRepository.bookmarksToRemove
                    // Drop pending removals that were handled by this call
                    val list = previousBookmarks.filterNot { bookmark -> bookmarksToRemove.any { it.id == bookmark.id } }
                    bookmarks.keepFailedBookmarksToRemove(list + bookmarksNotRemoved)
                    completion?.call()
                },
                onError = {
                    RingLogger.warning("Error during removing bookmarked articles")
                    bookmarks.keepFailedBookmarksToRemove(
                        bookmarks.syncRepository.bookmarksToRemove + bookmarksToRemove
                    )
                    completion?.call()
                }
            )
        } else {
            // This mirrors the success path: pending [1, 2, 3] with bookmarksToRemove ids [2]
            // leaves [1, 3], then the not-removed bookmarks are appended.
            val previousBookmarks: MutableList<Bookmark> = bookmarks.syncRepository.bookmarksToRemove
            val list = previousBookmarks.filterNot { bookmark -> bookmarksToRemove.any { it.id == bookmark.id } }
            bookmarks.keepFailedBookmarksToRemove(list + bookmarksNotRemoved)
            completion?.call()
        }
    } catch (e: Exception) {
        RingLogger.warning("Error during removing bookmarked articles - ${e.message}")
    }
}

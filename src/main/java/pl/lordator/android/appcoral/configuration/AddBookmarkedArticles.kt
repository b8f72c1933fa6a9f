/*
 * Adds a batch of bookmarks: saves them to the repository on the IO dispatcher, resolves their
 * external ids, then sends requests for the ids that resolved. The success, error-status and
 * id-fetch-failure paths each rebuild a list from syncRepository.bookmarksToAdd and pass it to
 * keepFailedBookmarksToAdd. Only the success path invokes completion.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import pl.lordator.android.appcoral.utils.launchNetworkCall
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import rx.functions.Action0

internal suspend fun PoliticoBookmarks.addBookmarkedArticles(
    bookmarksToAdd: List<Bookmark>,
    bookmarksNotAdded: MutableList<Bookmark>,
    completion: Action0?
) {
    try {
        // Local storage finishes before the ids are fetched, so a failure here skips the fetch and
        // goes straight to the catch.
        withContext(Dispatchers.IO) {
            addBookmarksToRepository(bookmarksToAdd)
        }
        fetchExternalIds(
            ids = bookmarksToAdd.map { it.id },
            onFetchSuccess = { prepareAndSendBookmarkRequests(bookmarksNotAdded, bookmarksToAdd, completion, it) },
            onFetchError = { onAddBookmarksFailure(bookmarksToAdd) }
        )
    } catch (e: Exception) {
        // Exceptions are only logged, so completion is not called and keepFailedBookmarksToAdd is
        // not reached on this path.
        RingLogger.warning("Error during adding bookmarked articles - ${e.message}")
    }
}

/**
 * externalIds must line up by index with bookmarksToAdd; e.g. bookmarks [A, B, C] with ids [rA,
 * null, rC] send [rA, rC] and add B to bookmarksNotAdded.
 */
private fun PoliticoBookmarks.prepareAndSendBookmarkRequests(
    bookmarksNotAdded: MutableList<Bookmark>,
    bookmarksToAdd: List<Bookmark>,
    completion: Action0?,
    externalIds: List<BookmarkRequest?>
) {
    RingLogger.info("Adding bookmarked articles from external ids")
    // Bookmarks without a resolved request are remembered as not added
    val filteredRequests = externalIds.mapIndexedNotNull { index, bookmarkRequest ->
        if (bookmarkRequest == null) bookmarksNotAdded.add(bookmarksToAdd[index])
        bookmarkRequest
    }
    // When every id is null, no call is made, so neither completion nor keepFailedBookmarksToAdd
    // runs.
    if (filteredRequests.isNotEmpty()) {
        launchNetworkCall(
            scope = scope,
            tag = "Bookmarks",
            tagForLog = "BOOKMARKS ADDING",
            call = { addFilteredBookmarks(filteredRequests) },
            onSuccess = { onAddBookmarksSuccess(bookmarksNotAdded, completion, bookmarksToAdd, it) },
            onFailure = { onAddBookmarksErrorCode(bookmarksToAdd, it) }
        )
    }
}

private fun PoliticoBookmarks.onAddBookmarksFailure(bookmarksToAdd: List<Bookmark>) =
    handleAddBookmarksError(bookmarksToAdd)

private fun PoliticoBookmarks.onAddBookmarksSuccess(
    bookmarksNotAdded: MutableList<Bookmark>,
    completion: Action0?,
    bookmarksToAdd: List<Bookmark>,
    unit: Unit,
) = handleAddBookmarksSuccess(bookmarksNotAdded, completion, bookmarksToAdd, unit)

private fun PoliticoBookmarks.onAddBookmarksErrorCode(
    bookmarksToAdd: List<Bookmark>,
    statusCode: Int
) = handleAddBookmarksErrorCode(bookmarksToAdd, statusCode)

private fun PoliticoBookmarks.handleAddBookmarksSuccess(
    bookmarksNotAdded: MutableList<Bookmark>,
    completion: Action0?,
    bookmarksToAdd: List<Bookmark>,
    unit: Unit
) {
    RingLogger.info("Adding bookmarked articles success")
    // Keeps the queued entries whose ids are outside this batch; e.g. queue [A, B, C] with batch
    // [A, B] and B unresolved passes [C, B] on.
    val bookmarkedToRemove = syncRepository.bookmarksToAdd.filter { bookmarkAdd ->
        bookmarksToAdd.none { it.id == bookmarkAdd.id }
    }
    keepFailedBookmarksToAdd(bookmarkedToRemove + bookmarksNotAdded)
    completion?.call()
}

private fun PoliticoBookmarks.handleAddBookmarksErrorCode(
    bookmarksToAdd: List<Bookmark>,
    statusCode: Int
) {
    RingLogger.warning("Error during adding bookmarked articles")
    // On an error status the entire queue is kept, with this batch included once.
    val bookmarkedToRemove = syncRepository.bookmarksToAdd.filter { bookmarkAdd ->
        bookmarksToAdd.none { it.id == bookmarkAdd.id }
    }
    keepFailedBookmarksToAdd(bookmarkedToRemove + bookmarksToAdd)
}

/**
 * Reached when the id fetch fails; it keeps the same list as the error-status path.
 */
private fun PoliticoBookmarks.handleAddBookmarksError(bookmarksToAdd: List<Bookmark>) {
    RingLogger.warning("Error during adding bookmarked articles")
    val bookmarkedToRemove = syncRepository.bookmarksToAdd.filter { bookmarkAdd ->
        bookmarksToAdd.none { it.id == bookmarkAdd.id }
    }
    keepFailedBookmarksToAdd(bookmarkedToRemove + bookmarksToAdd)
}

/*
 * Stores the bookmarks through bookmarkRepository and asks it to also add them to the sync
 * repository.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark

internal suspend fun PoliticoBookmarks.addBookmarksToRepository(bookmarksToAdd: List<Bookmark>) {
    bookmarkRepository.addBookmarks(bookmarksToAdd, addToSyncRepository = true)
}

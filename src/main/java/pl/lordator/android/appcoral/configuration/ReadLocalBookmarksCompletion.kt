/*
 * Forwards the optional completion callback to the bookmarks object's local bookmark sync.
 */
package pl.lordator.android.appcoral.configuration

import rx.functions.Action0

@JvmSynthetic
internal suspend fun readLocalBookmarksCompletion(bookmarks: PoliticoBookmarks, completion: Action0?) {
    bookmarks.syncLocalBookmarks(completion)
}

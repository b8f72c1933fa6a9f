/*
 * Converts a PoliticoBookmark into a Bookmark, keeping id, serviceUuid and actionDate but dropping
 * politicoId.
 */
@file:JvmName("PoliticoBookmarkKt")

package pl.lordator.android.appcoral.bookmark

import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark

fun PoliticoBookmark.toBookmark(): Bookmark {
    return Bookmark(id, serviceUuid, actionDate)
}

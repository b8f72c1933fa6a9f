/*
 * Sends all resolved bookmark requests to the data source in one call and returns its Retrofit
 * Response.
 */
package pl.lordator.android.appcoral.configuration

import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import retrofit2.Response

suspend fun PoliticoBookmarks.addFilteredBookmarks(filteredRequests: List<BookmarkRequest>): Response<Unit> =
    dataSource.addBookmarkedArticles(filteredRequests)

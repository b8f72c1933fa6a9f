/*
 * Retrofit interface with three suspend calls on the bookmark paths, each taking the Authorization
 * header value from its caller. Results come back as raw Response objects, so callers must check
 * the HTTP status themselves.
 */
package pl.lordator.android.appcoral.bookmark

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface BookmarkAPI {

    @GET(BookmarkEndpoints.GET_BOOKMARKED_ARTICLES)
    suspend fun getBookmarkedArticles(@Header("Authorization") bearer: String): Response<List<BookmarkResponse>>

    @POST(BookmarkEndpoints.ADD_BOOKMARKED_ARTICLES)
    suspend fun addBookmarkedArticles(@Header("Authorization") bearer: String,
                                      @Body articles: List<BookmarkRequest>): Response<Unit>

    /**
     * Removal is a POST to the bulk-delete path, and its body is a bare list of id strings.
     */
    @POST(BookmarkEndpoints.DELETE_BOOKMARKED_ARTICLES)
    suspend fun removeBookmarkedArticles(@Header("Authorization") bearer: String,
                                         @Body articles: List<String>): Response<Unit>
}

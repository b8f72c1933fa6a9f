/*
 * Wraps BookmarkAPI so callers never build the Authorization header. Each method builds a fresh
 * bearer string from AccountRepository and passes its arguments on unchanged.
 */
package pl.lordator.android.appcoral.bookmark

import pl.lordator.android.appcoral.account.AccountRepository
import retrofit2.Response

class BookmarkDataSource constructor(
    private val api: BookmarkAPI,
    private val accountRepository: AccountRepository
) {
    companion object {
        const val ADD_BOOKMARKED_ARTICLES_OPERATION = "BOOKMARKS ADDING"
        const val GET_BOOKMARKED_ARTICLES_OPERATION = "BOOKMARKS DOWNLOADING"
        const val REMOVE_BOOKMARKED_ARTICLES_OPERATION = "BOOKMARKS REMOVING"
    }

    /**
     * The token is read again on every call rather than cached, so the next request picks up any
     * change in AccountRepository; for example, the token abc gives "Bearer abc".
     */
    private fun getBearer(): String = "Bearer " + accountRepository.accessToken

    suspend fun addBookmarkedArticles(articles: List<BookmarkRequest>): Response<Unit> =
        api.addBookmarkedArticles(getBearer(), articles)

    suspend fun getBookmarkedArticles(): Response<List<BookmarkResponse>> = api.getBookmarkedArticles(getBearer())

    suspend fun removeBookmarkedArticles(articlesUuids: List<String>): Response<Unit> =
        api.removeBookmarkedArticles(getBearer(), articlesUuids)
}

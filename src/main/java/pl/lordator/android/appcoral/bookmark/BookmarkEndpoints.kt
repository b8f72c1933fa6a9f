/*
 * Relative endpoint paths under api/v1. Fetching and adding share api/v1/articles and differ only
 * by GET versus POST.
 */
package pl.lordator.android.appcoral.bookmark

object BookmarkEndpoints {

    private const val PATH = "api/v1"

    const val GET_BOOKMARKED_ARTICLES = "$PATH/articles"

    const val ADD_BOOKMARKED_ARTICLES = "$PATH/articles"

    const val DELETE_BOOKMARKED_ARTICLES = "$PATH/articles/bulk-delete"
}

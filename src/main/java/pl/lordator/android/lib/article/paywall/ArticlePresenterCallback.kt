/*
 * Lets the paywall manager ask the article view to scroll back to the top.
 */
package pl.lordator.android.lib.article.paywall

interface ArticlePresenterCallback {
    fun scrollArticleToTop()
}

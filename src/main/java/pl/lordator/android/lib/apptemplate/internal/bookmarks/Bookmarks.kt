/*
 * Bookmarks is an open base whose default is disabled: areEnabled is false, the id query returns
 * an empty list, and the other operations do nothing.
 */
package pl.lordator.android.lib.apptemplate.internal.bookmarks

import rx.functions.Action0

open class Bookmarks() {

    companion object {
        const val TAG = "Bookmarks"
    }

    open val areEnabled : Boolean = false

    open var articleIdWaitingForBookmark: String? = null

    /**
     * The base bodies are empty, so a completion passed here is never invoked unless a subclass
     * overrides the method.
     */
    open fun addBookmarkedArticles(articles: List<Bookmark>, completion: Action0? = null) {}
    open fun removeBookmarkedArticles(articles: List<Bookmark>, completion: Action0? = null) {}
    open fun getAllAndPendingBookmarkIds(): List<String> { return emptyList() }
    open fun removeLocalBookmarkedArticles(completion: Action0? = null) {}
    open fun syncBookmarkedArticles(completion: Action0? = null) {}
}

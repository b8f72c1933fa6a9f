/*
 * Shows the user's saved articles as a sneak-peek list and keeps it in step with the bookmark
 * store when entries are removed. Its presenter comes from dependency injection in the constructor
 * and is handed to the base list by createPresenter. Every reload goes through loadData with a
 * null url and the connectivity flag turned into "true" or "false" as the query, which the
 * presenter reads as its force flag. Removals, whether by swipe or by removeBookmarksList, first
 * drop items from the visible list and then call the bookmark store, reloading from its completion
 * callback. A reload also runs 500 ms after each resume unless a pause cancels it.
 */
package app.favourite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.OnetEventTracker
import app.di.AppComponentImpl
import javax.inject.Inject
import kotlin.properties.Delegates.notNull
import pl.lordator.android.appcoral.R
import pl.lordator.android.appcoral.utils.hexColor
import pl.lordator.android.appcoral.utils.isConnectedToInternet
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.search.ArticleListFragment
import pl.lordator.android.lib.apptemplate.search.ScreenState
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.NestedRecyclerListener
import pl.lordator.android.lib.sneak.peek.list.presentation.view.widget.SwipeToDeleteDirection
import rx.functions.Action0

/** Class responsible for displaying favourite list **/
class FavouriteListFragment : ArticleListFragment(), NestedRecyclerListener {

    @Inject
    lateinit var favouriteListPresenter: FavouriteListPresenter

    @Inject
    lateinit var analytics: OnetAnalytics

    @Inject
    lateinit var bookmarks: Bookmarks

    /**
     * Injection runs at construction, so the presenter, analytics and bookmark fields are set
     * before any lifecycle callback or createPresenter reads them.
     */
    init {
        injectMembers()
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reading this before onCreate sets it throws IllegalStateException, so every reload that uses
     * the cached value depends on onCreate having run.
     */
    private var isConnectedToInternet by notNull<Boolean>()

    override fun createPresenter(
        savedInstanceState: Bundle?,
        configuration: SneakPeekListConfiguration?
    ): SneakPeekListPresenter? {
        // The base class keeps the injected presenter as articleListPresenter, and loadData and
        // the base list code reach it through that field.
        articleListPresenter = favouriteListPresenter
        return articleListPresenter
    }

    override fun loadData(url: String?, query: String?) {
        // A null query is ignored and nothing loads, so callers must pass the connectivity string
        // to get a reload.
        if (query != null) {
            articleListPresenter.loadData(url, query)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isConnectedToInternet = requireContext().isConnectedToInternet()
    }

    override fun onItemRemovedBySwipe(position: Int) {
        // An item without a uuid is left in place and no bookmark call is made.
        val uuid = sneakPeekListModel[position].uuid ?: return
        sneakPeekListModel.getOrNull(position)?.let {
            rvRendererAdapter.remove(it)
        }
        // The store call runs after the adapter removal, so the row disappears at once and the
        // list reloads only when the store reports completion.
        bookmarks.removeBookmarkedArticles(
            listOf(createBookmark(uuid))
        ) {
            reloadAfterSwipeDelete(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Swipe-to-delete is turned on only when the icon bitmap can be built, with right-to-left
        // swipes and the accent colour as background.
        createRemoveBookmarkIcon()?.let { bitmap ->
            enableSwipeToDelete(
                this,
                bitmap,
                requireContext().hexColor(R.color.colorAccent),
                SwipeToDeleteDirection.RTL
            )
        }
        // Reloads 500 ms after each resume; the pending post is cleared in onPause, so a quick
        // pause skips it.
        handler.postDelayed({
            reloadListForFragment(this)
        }, 500)
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * Remove given list of [BaseSneakPeekModel]
     * @param clearLocal flag indicating that the items should also be removed from the local bookmarks cache
     */
    fun removeBookmarksList(sneakPeeks: List<BaseSneakPeekModel>, clearLocal: Boolean) {
        // Every given model leaves the local list, but only SneakPeekHorizontalModel entries
        // become bookmarks to delete from the store.
        sneakPeekListModel.removeAll(sneakPeeks)
        sneakPeeks.filterIsInstance<SneakPeekHorizontalModel>()
            .mapTo(ArrayList(sneakPeeks.size)) {
                createBookmark(it.uuid)
            }.also { bookmarks ->
                this.bookmarks.removeBookmarkedArticles(
                    articles = bookmarks,
                    completion = { refreshAfterBookmarkRemoval(clearLocal, this) }
                )
            }
    }

    fun setItemLimit(limit: Int) {
        favouriteListPresenter.querySize = limit
    }

    private fun removeLocalBookmarks(completion: Action0?) {
        bookmarks.removeLocalBookmarkedArticles { runCompletion(completion) }
    }

    fun setListElementsInjector(listElementsInjector: ListElementsInjector) {
        favouriteListPresenter.listElementsInjector = listElementsInjector
    }

    fun setWithPagination(withPagination: Boolean) {
        favouriteListPresenter.withPagination = withPagination
    }

    /**
     * A NullPointerException is shown as a general error and anything else as a backend error;
     * with no fragmentListener nothing is shown.
     */
    override fun showError(error: Any) {
        when (error) {
            is NullPointerException ->
                fragmentListener?.updateScreenState(ScreenState.ERROR)
            else -> fragmentListener?.updateScreenState(ScreenState.BACKEND_ERROR)
        }
    }

    private fun createRemoveBookmarkIcon(): Bitmap? {
        // Returns null when the fragment is detached or the drawable is missing, which leaves
        // swipe-to-delete off.
        val drawable = context?.getDrawable(R.drawable.ic_remove_bookmark) ?: return null
        return Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ).let { bitmap ->
            Canvas(bitmap).apply {
                // The drawable fills the whole bitmap, which is sized from its intrinsic width and
                // height.
                drawable.setBounds(0, 0, this.width, this.height)
                drawable.draw(this)
            }
            bitmap
        }
    }

    /**
     * A null uuid becomes an empty string; the bookmark holds no second value and is stamped with
     * the current time in milliseconds.
     */
    private fun createBookmark(uuid: String?) = Bookmark(uuid.orEmpty(), null, System.currentTimeMillis())

    private fun injectMembers() {
        val injector = Injector.obtain()
        (injector.component() as AppComponentImpl).inject(this)
    }

    /**
     * Helpers take the fragment as an argument, so removal callbacks reach fragment state only
     * through that parameter.
     */
    private companion object Helper {
        private fun refreshAfterBookmarkRemoval(
            clearLocal: Boolean,
            fragment: FavouriteListFragment
        ) {
            // With clearLocal the local bookmark cache is emptied first, and the list reloads only
            // in that removal's completion.
            if (clearLocal) {
                fragment.removeLocalBookmarks {
                    reloadSavedList(fragment)
                }
            } else {
                reloadList(fragment)
            }
        }

        private fun runCompletion(completion: Action0?) {
            // A null completion is skipped.
            completion?.call()
        }

        private fun reloadList(fragment: FavouriteListFragment) {
            // Reloads with the connectivity value cached in onCreate, not a fresh check.
            fragment.loadData(null, fragment.isConnectedToInternet.toString())
        }

        private fun reloadListForFragment(fragment: FavouriteListFragment) {
            fragment.loadData(null, fragment.isConnectedToInternet.toString())
        }

        private fun reloadAfterSwipeDelete(fragment: FavouriteListFragment) {
            // Connectivity is checked now rather than taken from the value cached in onCreate. A list
            // left before the removal answered has no context and is not reloaded.
            fragment.context?.let { fragment.loadData(null, it.isConnectedToInternet().toString()) }
            // The swipe-delete event is tracked even when the fragment had no context and no
            // reload ran.
            with(OnetEventTracker) { fragment.analytics.accountSavedArticlesDeleteSwipe() }
        }

        private fun reloadSavedList(fragment: FavouriteListFragment) {
            fragment.loadData(null, fragment.isConnectedToInternet.toString())
        }
    }
}

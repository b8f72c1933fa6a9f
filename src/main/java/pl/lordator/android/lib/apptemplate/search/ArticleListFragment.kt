/*
 * Shows a search-style sneak-peek list and tells the host activity which screen state the results
 * mean. onAttach casts the host context to the listener and to the pool provider, and
 * onViewCreated then puts that pool on the list. Each rendered batch becomes ERROR, CONTENT or
 * CONTENT_PART. Subclasses assign articleListPresenter and implement loadData; load empties the
 * list first and then calls loadData.
 */
package pl.lordator.android.lib.apptemplate.search

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import pl.lordator.android.lib.apptemplate.internal.LinkShare
import pl.lordator.android.lib.apptemplate.search.ScreenState.CONTENT
import pl.lordator.android.lib.apptemplate.search.ScreenState.CONTENT_PART
import pl.lordator.android.lib.apptemplate.search.ScreenState.ERROR
import pl.lordator.android.lib.apptemplate.view.fragment.RecyclerViewPoolProvider
import pl.lordator.android.lib.apptemplate.view.fragment.news.NewsListRendererBuilder
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment

import com.pedrogomez.renderers.RendererBuilder

import tech.selratec.multiplatform.api.internal.model.search.SearchSortType

abstract class ArticleListFragment : SneakPeekListFragment() {

    /**
     * Assigned by subclasses when they create their presenter; clear() depends on it, so it must
     * be set before clear is called.
     */
    lateinit var articleListPresenter: ArticleListPresenter
    /**
     * Defaults to DATE; subclasses pass it on to their presenter before each load.
     */
    var sortType: SearchSortType = SearchSortType.DATE

    @Inject
    lateinit var newsListRendererBuilder: NewsListRendererBuilder

    var fragmentListener: OnArticleListFragmentListener? = null
    private var recyclerViewPool: RecyclerView.RecycledViewPool? = null

    override fun createSneakPeekRendererBuilder(): RendererBuilder<*> = newsListRendererBuilder

    abstract fun loadData(url: String?, query: String?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both OnArticleListFragmentListener and
        // RecyclerViewPoolProvider, or these casts throw ClassCastException.
        fragmentListener = context as OnArticleListFragmentListener
        recyclerViewPool = (context as RecyclerViewPoolProvider).recyclerViewPool
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the pool taken from the activity in onAttach, so fragments that get the same pool
        // can reuse item views.
        binding!!.sneakPeakList.setRecycledViewPool(recyclerViewPool)
    }

    override fun shareArticle(clickedArticle: BaseSneakPeekModel) = LinkShare.startIntent(
        requireContext(),
        clickedArticle.title,
        clickedArticle.articleUrl
    )

    override fun renderSneakPeekList(sneakPeekList: List<BaseSneakPeekModel>, clearPrevious: Boolean) {
        super.renderSneakPeekList(sneakPeekList, clearPrevious)
        // Only an empty result that replaces the list counts as nothing found. An empty next page
        // still reports CONTENT_PART, because clearPrevious is false.
        if (clearPrevious && sneakPeekList.isEmpty() && fragmentListener != null) {
            fragmentListener!!.updateScreenState(ERROR)
        } else {
            fragmentListener?.updateScreenState(
                if (clearPrevious) {
                    CONTENT
                } else {
                    CONTENT_PART
                }
            )
        }
    }

    fun clear() = articleListPresenter.clear()

    fun load(url: String?, query: String?) {
        // Empties the list without reporting a screen state to the listener
        super.renderSneakPeekList(listOf(), true)
        loadData(url, query)
    }
}

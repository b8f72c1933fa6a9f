/*
 * A search-results tab. It injects SearchListPresenter during construction and hands it to the
 * base fragment in createPresenter. Before each load it copies the tab's sort type into that
 * presenter.
 */
package pl.lordator.android.lib.apptemplate.search

import android.os.Bundle

import javax.inject.Inject

import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter

class SearchListFragment : ArticleListFragment() {

    init {
        Injector.obtain().component().inject(this)
    }

    @Inject
    lateinit var searchListPresenter: SearchListPresenter

    override fun createPresenter(
        savedInstanceState: Bundle?,
        configuration: SneakPeekListConfiguration?
    ): SneakPeekListPresenter? {
        // This also assigns articleListPresenter, which the base fragment's clear() and this
        // class's loadData depend on.
        articleListPresenter = searchListPresenter
        return articleListPresenter
    }

    override fun loadData(url: String?, query: String?) {
        // A null query loads nothing; the url argument is always replaced by null.
        query?.let {
            searchListPresenter.sortType = sortType
            articleListPresenter.loadData(null, query)
        }
    }

    override fun showError(error: Any) {
        // A NullPointerException is reported as the ERROR state, the same state as an empty
        // result, instead of going to the base error display.
        if (error is NullPointerException) {
            fragmentListener?.updateScreenState(ScreenState.ERROR)
        } else {
            super.showError(error)
        }
    }
}

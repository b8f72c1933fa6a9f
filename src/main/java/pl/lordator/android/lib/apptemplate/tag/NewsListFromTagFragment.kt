/*
 * Builds a single tag-list page that plugs the injected NewsListFromTagPresenter into
 * ArticleListFragment and starts loading once its view exists. The url and query come from the
 * host activity's tagIntent, and that activity's error view is wired to retry through the same
 * presenter.
 */
package pl.lordator.android.lib.apptemplate.tag

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import pl.lordator.android.lib.apptemplate.R
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.search.ArticleListFragment
import pl.lordator.android.lib.errorview.ErrorView
import pl.lordator.android.lib.errorview.RetryButtonCallback
import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter

class NewsListFromTagFragment : ArticleListFragment(), RetryButtonCallback {

	@Inject
	lateinit var newsListFromTagPresenter: NewsListFromTagPresenter

	init {
		// Injection runs at construction, so the presenter is set before createPresenter or
		// onViewCreated use it.
		Injector.obtain().component().inject(this)
	}

	override fun createPresenter(savedInstanceState: Bundle?, configuration: SneakPeekListConfiguration?): SneakPeekListPresenter? {
		articleListPresenter = newsListFromTagPresenter
		return articleListPresenter
	}

	override fun loadData(url: String?, query: String?) {
		// A null query stops here, and the presenter is never called.
		query ?: return
		newsListFromTagPresenter.loadData(url, query)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as NewsListFromTagActivity).errorScreen
				.findViewById<ErrorView>(R.Ids.news_list_error_view)
				.setRetryButtonCallback(this)

		val query = (activity as NewsListFromTagActivity).tagIntent.buildQuery()
		loadData((activity as NewsListFromTagActivity).tagIntent.url, query)
	}

	override fun onRetryButtonClicked() {
		newsListFromTagPresenter.refresh()
	}
}

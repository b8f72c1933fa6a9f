/*
 * Supplies tag article lists to ArticleListPresenter by fetching stories for the tag's url and
 * query from StoriesByTopicProvider. It reports its area as "list".
 */
package pl.lordator.android.lib.apptemplate.tag

import javax.inject.Inject
import javax.inject.Named
import app.section.SectionItem
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.apptemplate.search.ArticleListPresenter
import pl.lordator.android.lib.apptemplate.search.StoriesByTopicProvider
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider
import rx.Observable

private const val TAG_AREA = "list"

class NewsListFromTagPresenter @Inject constructor(
		private val storiesByTopicProvider: StoriesByTopicProvider,
		threadExecutor: ThreadExecutor,
		imageUrlProvider: ImageUrlProvider,
		observableUseCase: ObservableUseCase,
		@Named("SEARCH_DECORATOR") sneakPeekListDecorator:
		SneakPeekListDecorator) : ArticleListPresenter(threadExecutor, imageUrlProvider, observableUseCase, sneakPeekListDecorator
) {

	override val area: String get() = TAG_AREA

	override fun createListObservable(url: String?, query: String, page: Int, size: Int, refresh: Boolean): Observable<List<SectionItem>> {
		// Without a url, the observable completes at once with no items, so the list gets no data
		// rather than an error.
		if (url == null) return Observable.empty()

		// The query, page, size and refresh values pass straight through to the provider
		// unchanged.
		return storiesByTopicProvider.fetchStoriesByTopic(url, query, page, size, refresh)
	}
}

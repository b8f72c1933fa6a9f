package pl.lordator.android.lib.apptemplate.search

import javax.inject.Inject
import javax.inject.Named

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider

import rx.Observable

import app.section.SectionItem

import tech.selratec.multiplatform.api.internal.model.search.SearchSortType

/**
 * Fetches search results by phrase from StoriesByPhraseProvider using the sort type set by the
 * fragment, and marks every model with the "search" area.
 */
class SearchListPresenter @Inject constructor(
    private val storiesByPhraseProvider: StoriesByPhraseProvider,
    threadExecutor: ThreadExecutor,
    imageUrlProvider: ImageUrlProvider,
    observableUseCase: ObservableUseCase,
    @Named("SEARCH_DECORATOR") sneakPeekListDecorator: SneakPeekListDecorator
) : ArticleListPresenter(threadExecutor, imageUrlProvider, observableUseCase, sneakPeekListDecorator) {

    /**
     * Set by SearchListFragment before each load; SCORE is used while it is null.
     */
    var sortType: SearchSortType? = null

    override fun createListObservable(
        url: String?,
        query: String,
        page: Int,
        size: Int,
        refresh: Boolean
    ): Observable<List<SectionItem>> {
        // The url is ignored; only query, page, size, sort and the refresh flag reach the
        // provider.
        return storiesByPhraseProvider.fetchStoriesByTopic(
            query,
            page,
            size,
            sortType ?: SearchSortType.SCORE,
            refresh
        )
    }

    override val area: String
        get() = "search"
}

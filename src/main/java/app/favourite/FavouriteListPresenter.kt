/*
 * Supplies the favourites list by fetching stored stories page by page and adds analytics to
 * opening an article. The base presenter calls createListObservable with a page index and size;
 * the fragment's query string decides whether the fetch is forced.
 */
package app.favourite

import android.view.View
import app.analytics.OnetEventTracker
import app.section.SectionItem
import javax.inject.Inject
import javax.inject.Named
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.apptemplate.search.ArticleListPresenter
import pl.lordator.android.lib.apptemplate.search.StoriesByIdentifiersProvider
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider
import rx.Observable

/** Presenter providing data for [FavouriteListFragment] **/
class FavouriteListPresenter @Inject constructor(
    private val storiesProvider: StoriesByIdentifiersProvider,
    threadExecutor: ThreadExecutor,
    imageUrlProvider: ImageUrlProvider,
    observableUseCase: ObservableUseCase,
    private val analytics: OnetAnalytics,
    @Named("SEARCH_DECORATOR")
    sneakPeekListDecorator: SneakPeekListDecorator
) : ArticleListPresenter(threadExecutor, imageUrlProvider, observableUseCase, sneakPeekListDecorator) {

    /**
     * Page and size become an offset: page 2 with size 20 asks for 20 stories from offset 40. The
     * query is parsed with toBoolean, so only "true", in any case, forces the fetch, and null
     * entries are dropped from each result.
     */
    override fun createListObservable(url: String?, query: String, page: Int, size: Int, refresh: Boolean): Observable<List<SectionItem>> =
        storiesProvider.fetchStoriesByIdentifiers(
            limit = size,
            offset = page * size,
            force = query.toBoolean()
        ).map { objects ->
            objects.filterNotNull()
        }

    /**
     * Fixed area name reported by this presenter.
     */
    override val area: String
        get() = "FAVOURITE_LIST"

    override fun openDetail(
        view: View,
        models: List<BaseSneakPeekModel>,
        sneakPeekListNavigation: SneakPeekListNavigation,
        baseSneakPeekModel: BaseSneakPeekModel,
        trackEventName: String
    ) {
        // Navigation runs first through the base presenter, and the saved-article click event is
        // logged after it.
        super.openDetail(view, models, sneakPeekListNavigation, baseSneakPeekModel, trackEventName)
        with(OnetEventTracker) { analytics.myAccountSavedArticleClick() }
    }
}

/*
 * Loads a paged list with RxJava 1 and renders it into the sneak-peek view. loadData and refresh
 * restart at page 0 and replace the list. Scrolling near the end fetches the next page and appends
 * it. Each fetch gets raw items from createListObservable on the thread executor and wraps them in
 * a SneakPeekList. It then turns them into view models, advances or ends pageNumber, stamps each
 * model with area and pairs the result with a replace flag for SneakPeekListSubscriber.
 * pageNumber, isLoadingNextQuery and firstList are the shared state that decide whether a fetch
 * runs and whether it replaces the list.
 */
package pl.lordator.android.lib.apptemplate.search

import android.view.View
import androidx.core.util.Pair
import javax.inject.Inject
import javax.inject.Named
import kotlin.collections.emptyList
import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator
import pl.lordator.android.lib.apptemplate.internal.dailyneeds.ListElementsInjector
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.NewImageUrlProviderController
import pl.lordator.android.lib.sneak.peek.list.internal.ObservableUseCase
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekList
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.mapper.SneakPeekListModelFactory
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.SneakPeekListPresenter
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlController
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlProviderController
import pl.lordator.android.lib.toolkit.basic.L
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import app.section.SectionItem
import com.annimon.stream.Collectors
import com.annimon.stream.Stream

/**
 * Page size passed to the data source; it is also the size that hasNextPage compares each result
 * with.
 */
private const val DEFAULT_PAGE_SIZE = 15
/**
 * A next page is requested once the visible position is within this many items of the list end.
 */
private const val ITEMS_REMAINING_TO_START_AUTO_LOAD = 15

open class ArticleListPresenter @Inject constructor(
        private val threadExecutor: ThreadExecutor,
        private val imageUrlProvider: ImageUrlProvider,
        private val observableUseCase: ObservableUseCase,
        @Named("SEARCH_DECORATOR") private val sneakPeekListDecorator: SneakPeekListDecorator
) : SneakPeekListPresenter() {
    private var url: String? = null
    private var query: String? = null
    /**
     * A null value means there is no page to fetch: before the first load, after clear, or after a
     * short page. executeGetSneakPeekList returns early while it is null.
     */
    private var pageNumber: Int? = null
    /**
     * Set while a next-page fetch is running so further scroll events start no duplicate fetch. It
     * is reset by refresh, clear, or when an appending fetch completes.
     */
    private var isLoadingNextQuery = false
    /**
     * Holds the indicator and data subscriptions of the latest fetch together.
     */
    private var fetchSubscription: Subscription = Subscriptions.empty()
    @BaseSneakPeekModel.DisplayType
    var preferredDisplayType = 1
    private var imageUrlController: ImageUrlController? = null
    /**
     * Holds the page last treated as the top of the list. While it is null, any received page
     * counts as the top and replaces the list.
     */
    private var firstList: SneakPeekList? = null
    open var listElementsInjector: ListElementsInjector? = null
    /**
     * Also sets how many items a page must have for another page to be requested.
     */
    open var querySize = DEFAULT_PAGE_SIZE
    open var withPagination = true

    /**
     * Value written into every model's area field; subclasses override it.
     */
    open val area: String
        get() = ""

    /**
     * Shows the loading indicator on the main thread for the view captured now. The fetch
     * unsubscribes this on its first result or error, so if the data arrives before the main
     * thread runs the action, the indicator is never shown.
     */
    private fun createDelayedLoadingIndicatorSubscription(): Subscription {
        val just = Observable.just(mView)
        return just
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { it!!.showLoadingIndicator() },
                        { e -> L.e("Error on delayed showing loading indicator", throwable = e) })
    }

    /**
     * Created once and cached. NewImageUrlProviderController is used only if a context exists at
     * the first call; otherwise the context-free controller is kept for the presenter's lifetime.
     */
    private fun getImageUrlController(): ImageUrlController {
        if (imageUrlController == null) {
            val context = context
            imageUrlController = if (context != null) {
                NewImageUrlProviderController(imageUrlProvider, context)
            } else {
                ImageUrlProviderController(imageUrlProvider)
            }
        }
        return imageUrlController!!
    }

    /**
     * Restarts at page 0 with isRefreshing true, so the result replaces the list rather than
     * appending.
     */
    override fun refresh() {
        pageNumber = 0
        isLoadingNextQuery = false
        executeGetSneakPeekList(url, query, pageNumber, true)
    }

    /**
     * Stores url and query so that later refresh and scroll fetches reuse them.
     */
    fun loadData(url: String?, query: String) {
        this.query = query
        this.url = url
        pageNumber = 0
        isLoadingNextQuery = false
        refresh()
    }

    /**
     * Runs nothing when query or currentPage is null, for example after clear or once the last
     * page has been received.
     */
    private fun executeGetSneakPeekList(url: String?, query: String?, currentPage: Int?, isRefreshing: Boolean) {
        if (query == null || currentPage == null) {
            return
        }

        // A one-element array, spread as varargs into the use case.
        val observables = arrayOfNulls<Observable<*>>(1)
        val delayedLoadingIndicatorSubscription = createDelayedLoadingIndicatorSubscription()
        observables[0] = createListObservable(url, query, currentPage, querySize, isRefreshing)
                .subscribeOn(Schedulers.from(threadExecutor))
                .map { items ->
                    SneakPeekList().apply {
                        this.items = items
                        currentQuery = query
                    }
                }
                .doOnError { delayedLoadingIndicatorSubscription.unsubscribe() }
                .doOnNext { delayedLoadingIndicatorSubscription.unsubscribe() }
                .flatMap { sneakPeekList ->
                    val isTopOfTheList = isTopOfTheList(isRefreshing)
                    transformDomainToViewModel(sneakPeekList)
                            .doOnNext { baseSneakPeekViewModels ->
                                if (isTopOfTheList) {
                                    firstList = sneakPeekList
                                }
                                baseSneakPeekViewModels?.also { sneakPeekListDecorator.onBaseSneakPeekListReceived(it) }
                                // Example: with querySize 15, a page of 15 items moves pageNumber
                                // from 0 to 1. A page of 9 items sets it to null, which stops
                                // scroll loading.
                                pageNumber = if (hasNextPage(sneakPeekList.items)) {
                                    pageNumber?.plus(1)
                                } else {
                                    null
                                }
                            }
                            .map { addAreaParam(it) }
                            .map { Pair.create(it, isTopOfTheList) }
                }
        // Runs before the new subscription is handed to releaseOnDemand, so it does not cover this
        // fetch.
        release()

        val subscriber = SneakPeekListSubscriber()
        // One unsubscribe now stops both the indicator and the data subscriber.
        fetchSubscription = CompositeSubscription(delayedLoadingIndicatorSubscription, subscriber)
        releaseOnDemand(fetchSubscription)
        observableUseCase.execute(subscriber, *observables)

    }

    private fun addAreaParam(items: List<BaseSneakPeekModel>?): List<BaseSneakPeekModel>? {
        items?.forEach { item -> item.area = area }
        return items
    }

    /**
     * Only a page of exactly querySize items implies another page. With a size of 15, both 14 and
     * 16 items end the paging.
     */
    private fun hasNextPage(items: List<SectionItem>): Boolean {
        return items.size == querySize
    }

    /**
     * The first page ever received is always the top. After that only refreshes are, so
     * scroll-triggered pages append.
     */
    private fun isTopOfTheList(isRefreshing: Boolean): Boolean {
        return if (firstList == null) {
            true
        } else isRefreshing
    }

    private fun transformDomainToViewModel(sneakPeekList: SneakPeekList): Observable<List<BaseSneakPeekModel>> {
        // Without a context nothing is emitted. The subscriber then only sees completion, and
        // pageNumber and firstList stay unchanged.
        return if (context == null) {
            Observable.empty()
        } else Observable.just(SneakPeekListModelFactory.buildSneakPeakList(processDomainSneakPeek(sneakPeekList)))
                .map { models ->
                    val injector = listElementsInjector
                    // The injector, if set, may add configured elements to the models before the
                    // per-item pass below.
                    if (injector != null) injector.addByConfiguration(models) else models
                }
                .map {
                    // Each model gets the presenter's display type plus the page's next-page
                    // cursor and category name, and is then passed through the image URL
                    // controller.
                    Stream.of(it)
                            .map { baseSneakPeekViewModel ->
                                baseSneakPeekViewModel.preferredDisplayType = preferredDisplayType
                                baseSneakPeekViewModel.parentNextPageCursor = sneakPeekList.nextPageCursor
                                baseSneakPeekViewModel.categoryName = sneakPeekList.categoryName
                                getImageUrlController().changeImageUrlToOcdnSize(baseSneakPeekViewModel)
                            }
                            .collect(Collectors.toList())
                }
    }

    private fun processDomainSneakPeek(sneakPeekList: SneakPeekList): SneakPeekList {
        return removeVideoFromList(sneakPeekList)
    }

    private fun removeVideoFromList(sneakPeekList: SneakPeekList): SneakPeekList {
        return sneakPeekList
    }

    // Data source for subclasses; the default provides no items.
    open fun createListObservable(
            url: String?,
            query: String,
            page: Int,
            size: Int,
            refresh: Boolean
    ): Observable<List<SectionItem>> {
        return Observable.empty()
    }

    override fun playAudioVideoStream(sneakPeekListNavigation: SneakPeekListNavigation, sneakPeekVideoModel: SneakPeekVideoModel) {
        sneakPeekListNavigation.playAudioVideo(sneakPeekVideoModel)
    }

    override fun openDetail(
            view: View,
            models: List<BaseSneakPeekModel>,
            sneakPeekListNavigation: SneakPeekListNavigation,
            baseSneakPeekModel: BaseSneakPeekModel,
            trackEventName: String
    ) {
        // The detail screen receives no following articles; only the cursor of the page the model
        // came from is passed.
        val futureSneakPeekItems = emptyList<SelectedArticle>()
        sneakPeekListNavigation.openArticle(
                view,
                SelectedArticle.fromModel(baseSneakPeekModel),
                futureSneakPeekItems,
                baseSneakPeekModel.parentNextPageCursor,
                trackEventName
        )
    }

    override fun toggleSelector(sneakPeekListNavigation: SneakPeekListNavigation, editedItem: BaseSneakPeekModel) {
        sneakPeekListNavigation.toggleSelector(editedItem.uuid)
    }

    override fun shareDetail(sneakPeekListNavigation: SneakPeekListNavigation, selectedItem: BaseSneakPeekModel) {
        sneakPeekListNavigation.shareArticle(selectedItem.title, selectedItem.share)
    }

    override fun editDetail(sneakPeekListNavigation: SneakPeekListNavigation, editedItem: BaseSneakPeekModel) {
        sneakPeekListNavigation.editArticle(editedItem.uuid)
    }

    override fun sneakPeekListScrolled(xScrollValue: Int, visiblePosition: Int, sneakPeekListSize: Int) {
        // Example: with 40 items shown and a threshold of 15, a forward scroll (xScrollValue > 0)
        // past position 25 loads the next page. This happens only if paging is enabled, a next
        // page exists and none is already loading.
        if (withPagination && xScrollValue > 0 && visiblePosition > sneakPeekListSize - ITEMS_REMAINING_TO_START_AUTO_LOAD
                && hasNextQuery() && !isLoadingNextQuery) {
            isLoadingNextQuery = true
            executeGetSneakPeekList(url, query, pageNumber, false)
        }
    }

    /**
     * Logs the error even when no view is attached; the view updates happen only when one is
     * attached.
     */
    open fun showError(e: Throwable) {
        if (mView != null) {
            mView?.hideLoadingIndicator()
            mView?.onFinishRefreshing(false)
            mView?.showError(e)
        }
        L.e("Error for presenter", throwable = e)
    }

    private fun hasNextQuery(): Boolean {
        return pageNumber != null
    }

    /**
     * Clearing query and pageNumber makes later scroll or refresh calls return early until
     * loadData supplies a new query.
     */
    fun clear() {
        query = null
        pageNumber = null
        isLoadingNextQuery = false
        release()
    }

    /**
     * Created for each fetch; it remembers whether its last emission replaced the list so that
     * onCompleted can act on it.
     */
    inner class SneakPeekListSubscriber : DefaultSubscriber<Pair<List<BaseSneakPeekModel>, Boolean>>() {
        private var clearPrevious = false

        override fun onNext(items: Pair<List<BaseSneakPeekModel>, Boolean>) {
            // The Boolean is the isTopOfTheList value computed in the flatMap.
            clearPrevious = items.second!!
            if (mView != null) {
                // The view receives a new ArrayList rather than the emitted list.
                mView?.renderSneakPeekList(ArrayList(items.first!!), clearPrevious)
            }
        }

        override fun onCompleted() {
            mView?.hideError()
            mView?.hideLoadingIndicator()
            mView?.onFinishRefreshing(clearPrevious)
            // Only an appending fetch resets the flag here; refresh and loadData reset it before
            // they start.
            if (!clearPrevious) {
                isLoadingNextQuery = false
            }
        }

        override fun onError(e: Throwable) {
            showError(e)
        }
    }
}

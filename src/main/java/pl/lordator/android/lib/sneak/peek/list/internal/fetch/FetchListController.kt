/*
 * Fetches a feed list for a category through the data manager, caches the last result, and lets
 * callers that arrive during a fetch join it. The public fetchList goes through fetch, which picks
 * the cached list, the shared listFetchDone subject or a new request. The private fetchList runs
 * that request in a coroutine on the thread executor. The handlers update the shared state
 * inProgress, list and listFetchDone in a fixed order.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.fetch

import app.section.Feed
import com.evrolio.logger.RingLogger
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.subjects.BehaviorSubject
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

/**
 * Results per page for every request started through the public fetchList.
 */
private const val DEFAULT_PAGE_SIZE = 30

class FetchListController(
        private val threadExecutor: ThreadExecutor,
        private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {

    /**
     * Resolved from the provider on each access instead of being held in a field.
     */
    private val evroLioDataManager: EvroLioDataManager
        get() = evroLioDataManagerProvider.get()

    /**
     * Force skips the cached list but not a fetch already in progress.
     */
    fun fetchList(
            categoryName: String,
            query: String?,
            force: Boolean
    ) = fetch(
            categoryName = categoryName,
            query = query,
            force = force,
            pageSize = DEFAULT_PAGE_SIZE
    )

    private fun fetchList(
            categoryName: String,
            query: String?,
            force: Boolean,
            pageSize: Int?
    ): Observable<Feed> {
        // A subject that has already ended would only replay that end to new joiners, so a fresh
        // one is installed before a new fetch.
        if (listFetchDone.hasCompleted() || listFetchDone.hasThrowable()) {
            listFetchDone = BehaviorSubject.create()
            RingLogger.debug("FetchListController - fetch: $listFetchDone")
        }

        // Nothing runs until subscription, and inProgress is set only then, so each subscription
        // starts its own request.
        return Observable.create { subscriber ->
            inProgress.set(true)
            // The scope belongs to this subscription and is cancelled by the Subscription added
            // below.
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher())
            val job = scope.launch {
                val result = evroLioDataManager.getSectionsList(
                        widgetContentCodename = categoryName,
                        force = force,
                        pageCursor = query,
                        resultsPerPage = pageSize
                )
                // The handlers clear the in-progress flag after the shared subject ends and before
                // results are delivered, so a caller reacting to them sees no fetch in progress.
                try {
                    when {
                        !subscriber.isUnsubscribed -> {
                            when (result) {
                                is Success -> handleListSuccess(subscriber, result)
                                is Failure -> handleListFailure(subscriber, result)
                                else -> {
                                    // Neither Success nor Failure: no handler runs, so the flag is
                                    // cleared here.
                                    inProgress.set(false)
                                    subscriber.onError(IllegalStateException("Unexpected result: $result"))
                                }
                            }
                        }
                        else -> subscriber.onError(IllegalStateException("Unexpected result: $result"))
                    }
                } catch (throwable: Throwable) {
                    // Exceptions thrown in the handlers, including from downstream onNext, reach
                    // the subscriber as an error, and any state updated before the throw stays as
                    // it is.
                    subscriber.onError(throwable)
                }
            }

            // insert a special Subscription implementation into the provided subscriber
            subscriber.add(object : Subscription {
                // The scope's own Job stays active after the coroutine finishes, so this turns
                // true only after unsubscribe cancels the scope.
                override fun isUnsubscribed(): Boolean = !scope.isActive

                override fun unsubscribe() {
                    // a fetch left before its answer is no longer in progress, and the callers that
                    // joined it (listFetchDone) get its end instead of waiting for ever
                    if (job.isActive && inProgress.compareAndSet(true, false)) listFetchDone.onCompleted()
                    scope.cancel()
                }

            })
        }
    }

    /**
     * A request is served by the shared subject while a fetch is in progress and its subject is
     * open. Otherwise it gets the cached list unless force is set, and failing that a new request.
     */
    private fun fetch(
            categoryName: String,
            query: String? = null,
            force: Boolean = false,
            pageSize: Int? = null
    ): Observable<Feed> {
        // Example: with inProgress true and listFetchDone open, the caller joins the subject; with
        // inProgress false, a list cached and force false, it gets Observable.just(list) without a
        // request.
        if (!(inProgress.get() && !listFetchDone.hasCompleted())) {
            list?.let { list ->
                if (!force) {
                    RingLogger.debug("list: $categoryName, $list")
                    return Observable.just(list)
                }
            }
            RingLogger.debug("fetch: $categoryName")
            return fetchList(
                    categoryName = categoryName,
                    query = query,
                    force = force,
                    pageSize = pageSize
            )
        } else {
            RingLogger.debug("inProgress: $categoryName, $listFetchDone")
            // Joiners receive the fetch's value and completion or its error, or just completion if
            // the fetch was unsubscribed early.
            return listFetchDone
        }
    }

    /**
     * Last feed stored by a handler; a Failure without data resets it to null.
     */
    private var list: Feed? = null

    /**
     * Replaced in fetchList once it has terminated.
     */
    private var listFetchDone: BehaviorSubject<Feed> = BehaviorSubject.create()

    /**
     * True from subscription until a handler, the unexpected-result branch or an early unsubscribe
     * clears it.
     */
    private val inProgress = AtomicBoolean()

    /**
     * A Failure that carries data is delivered as a normal value and completion to both joiners
     * and the subscriber; only a Failure without data becomes an error.
     */
    private fun handleListFailure(subscriber: Subscriber<in Feed>, result: Failure<Feed>) {
        this.list = result.data
        result.data?.let { list ->
            listFetchDone.onNext(list)
            listFetchDone.onCompleted()
        } ?: listFetchDone.onError(result.throwable)
        inProgress.set(false)
        result.data?.let { list ->
            subscriber.onNext(list)
            subscriber.onCompleted()
        } ?: subscriber.onError(result.throwable)
    }

    /**
     * Same order as the failure path: cache the result, end the shared subject, clear the flag,
     * then deliver to the subscriber.
     */
    private fun handleListSuccess(subscriber: Subscriber<in Feed>, result: Success<Feed>) {
        list = result.data
        listFetchDone.onNext(list)
        listFetchDone.onCompleted()
        inProgress.set(false)
        subscriber.onNext(list)
        subscriber.onCompleted()
    }
}

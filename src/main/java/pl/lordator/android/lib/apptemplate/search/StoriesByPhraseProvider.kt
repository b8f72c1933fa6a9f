/*
 * Wraps a paged stories-by-phrase fetch from EvroLioDataManager in a cold RxJava 1 Observable that
 * emits one list and completes, or errors. Each subscription gets its own CoroutineScope on the
 * ThreadExecutor's dispatcher, which runs the fetch, and a registered Subscription that cancels
 * that scope on unsubscribe. Success and Failure-with-data both emit and complete; anything else
 * reaches onError.
 */
package pl.lordator.android.lib.apptemplate.search

import app.section.SectionItem
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import tech.selratec.multiplatform.api.internal.model.search.SearchSortType
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

class StoriesByPhraseProvider @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {
    /**
     * Resolved through the Provider on every access rather than stored, so each fetch asks the
     * Provider for the manager when it runs.
     */
    private val evroLioDataManager: EvroLioDataManager
        get() = evroLioDataManagerProvider.get()

    fun fetchStoriesByTopic(
        phrase: String,
        page: Int,
        pageSize: Int,
        sortType: SearchSortType,
        force: Boolean
    ): Observable<List<SectionItem>> {
        return Observable.create<List<SectionItem>> { subscriber ->
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher())
            scope.launch {
                val result = try {
                    evroLioDataManager.getStoriesByPhrase(
                        phrase,
                        page,
                        pageSize,
                        sortType,
                        force
                    )
                } catch (throwable: Throwable) {
                    // Errors thrown while fetching are forwarded to a subscriber that is still subscribed.
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onError(throwable)
                    }
                    // Skips the dispatch below, because no result exists after a failed fetch.
                    return@launch
                }

                try {
                    // Checked once the fetch returns, so a subscriber that left during the request
                    // gets no events.
                    if (!subscriber.isUnsubscribed) {
                        when (result) {
                            is Success -> handleListSuccess(
                                subscriber, result
                            )

                            is Failure -> handleListFailure(
                                subscriber, result
                            )

                            else -> subscriber.onError(
                                IllegalStateException("Unexpected result: $result")
                            )
                        }
                    } else {
                        // The subscriber has unsubscribed, so the result is dropped.
                    }
                } catch (throwable: Throwable) {
                    // Exceptions thrown from onNext or onCompleted inside the handlers land here
                    // and are sent to onError, with no unsubscribed check.
                    subscriber.onError(throwable)
                }
            }

            subscriber.add(object : Subscription {
                override fun isUnsubscribed(): Boolean {
                    return !scope.isActive
                }

                // Cancelling the scope cancels the launched fetch; afterwards isUnsubscribed above
                // reports true.
                override fun unsubscribe() {
                    scope.cancel()
                }
            })
        }
    }

    private fun handleListSuccess(
        subscriber: rx.Subscriber<in List<SectionItem>>,
        result: Success<List<SectionItem>>
    ) {
        subscriber.onNext(result.data)
        subscriber.onCompleted()
    }

    private fun handleListFailure(
        subscriber: rx.Subscriber<in List<SectionItem>>,
        result: Failure<List<SectionItem>>
    ) {
        // A Failure that still carries a list is treated like a success: the list is emitted, the
        // stream completes and the throwable is dropped.
        val data = result.data
        if (data != null) {
            subscriber.onNext(data)
            subscriber.onCompleted()
            return
        }

        subscriber.onError(result.throwable)
    }
}

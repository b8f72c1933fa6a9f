/*
 * Adapts the suspending bookmark fetch of EvroLioDataManager into an RxJava 1 Observable. Each
 * subscription gets its own coroutine scope on the injected thread executor, which calls
 * getBookmarks and maps the result. A success emits the list and completes. A failure that carries
 * data emits that data and completes; otherwise it signals its throwable. Unsubscribing cancels
 * the scope, and with it the running fetch.
 */
package pl.lordator.android.lib.apptemplate.bookmark

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.bookmark.Bookmark
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import rx.Subscriber
import rx.Subscription
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

class BookmarkProvider @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {
    /**
     * Asks the Provider on every access; whether that returns the same instance depends on how it
     * is bound.
     */
    private val evroLioDataManager: EvroLioDataManager
        get() = evroLioDataManagerProvider.get()

    private fun handleListSuccess(subscriber: Subscriber<in List<Bookmark>>, result: Success<List<Bookmark>>) {
        subscriber.onNext(result.data)
        subscriber.onCompleted()
    }

    /**
     * Non-null data on a failure is delivered exactly like a success, so the subscriber sees no
     * error for that case.
     */
    private fun handleListFailure(subscriber: Subscriber<in List<Bookmark>>, result: Failure<List<Bookmark>>) {
        val data = result.data

        if (data != null) {
            subscriber.onNext(data)
            subscriber.onCompleted()
        } else {
            subscriber.onError(result.throwable)
        }
    }

    fun getBookmarks(limit: Int? = null, offset: Int? = null): Observable<List<Bookmark>> =
        Observable.create(fun(subscriber: Subscriber<in List<Bookmark>>) {
            // A fresh scope is created for every subscription, because Observable.create runs this
            // block again for each subscriber.
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher())
            scope.launch {
                val result = evroLioDataManager
                    .getBookmarks(limit, offset)

                // Exceptions thrown by the subscriber callbacks are sent to onError instead of
                // escaping the coroutine.
                // A subscriber that has already unsubscribed gets nothing, not even an error.
                runCatching {
                    // Skips all callbacks once the subscriber has unsubscribed, even though the
                    // fetch has already finished.
                    if (!subscriber.isUnsubscribed) {
                        when (result) {
                            is Success<List<Bookmark>> -> handleListSuccess(subscriber, result)
                            is Failure<List<Bookmark>> -> handleListFailure(subscriber, result)
                            else -> subscriber.onError(IllegalStateException("Unexpected result: $result"))
                        }
                    }
                }.onFailure {
                    subscriber.onError(it)
                }
            }
            subscriber.add(object : Subscription {
                // The scope's own Job does not complete when the launched child finishes, so this
                // reports false until unsubscribe cancels the scope.
                override fun isUnsubscribed(): Boolean = !scope.isActive

                override fun unsubscribe() {
                    // Cancelling the scope cancels the launched coroutine, so a suspended
                    // getBookmarks call is abandoned at its next cancellation point.
                    scope.cancel()
                }
            })
        })
}

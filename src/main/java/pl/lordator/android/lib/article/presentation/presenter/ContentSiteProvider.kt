/*
 * Wraps a suspending story lookup in an RxJava Observable that emits one ContentSite and
 * completes, or else errors. Each subscription launches a coroutine on the thread executor's
 * dispatcher and calls getStory. The DataResult is then routed to the success or failure handler,
 * and unsubscribing cancels that coroutine's scope.
 */
package pl.lordator.android.lib.article.presentation.presenter

import content.ContentSite
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import rx.Subscriber
import rx.Subscription
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

class ContentSiteProvider(private val threadExecutor: ThreadExecutor,
                          private val evroLioDataManagerProvider: Provider<EvroLioDataManager>?,
                          private val websiteSpadeId: String) {

    /**
     * Nothing is emitted after unsubscription. A null result from getStory, from missing id and
     * url or from a missing data manager, falls into the else branch and errors with
     * IllegalStateException.
     */
    private fun bareObservable(id: String?, url: String?, force: Boolean): Observable<ContentSite> {
        return Observable.create<ContentSite> { subscriber ->
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher() + SupervisorJob())
            scope.launch {
                runCatching {
                    getStory(url, id, force)
                }.onSuccess {
                    if(!subscriber.isUnsubscribed) {
                        when (it) {
                            is Success -> handleContentSiteSuccess(subscriber, it)
                            is Failure -> handleContentSiteError(subscriber, it)
                            else -> subscriber.onError(IllegalStateException("Unexpected result: $it"))
                        }
                    }
                }.onFailure { throwable ->
                    if(!subscriber.isUnsubscribed) {
                        subscriber.onError(throwable)
                    }
                }
            }
            // Unsubscribing cancels the coroutine scope running the request
            subscriber.add(object : Subscription {
                override fun isUnsubscribed(): Boolean {
                    return !scope.isActive
                }

                override fun unsubscribe() {
                    scope.cancel()
                }
            })
        }
    }

    /**
     * Fetched from the provider on each access; null when no provider was given.
     */
    private val dataManager: EvroLioDataManager?
        get() = evroLioDataManagerProvider?.get()

    /**
     * Picks the lookup by which inputs are non-blank. With both id and url it uses the url lookup,
     * with id alone the website id lookup, and with url alone the content site call. With neither
     * input, or with no data manager, it returns null.
     */
    internal suspend fun getStory(url: String?, id: String?, force: Boolean): DataResult<ContentSite>? {
        when {
            !id.isNullOrBlank() && !url.isNullOrBlank() -> return dataManager?.getStoryByUrl(id, url, force)
            !id.isNullOrBlank() -> return dataManager?.getStoryById(websiteSpadeId, id, force)
            !url.isNullOrBlank() -> return dataManager?.getContentSite(url, force = force)
        }
        return null
    }

    /**
     * A failure that still carries data is emitted as a normal value followed by completion; only
     * a failure without data reaches onError.
     */
    internal fun handleContentSiteError(subscriber: Subscriber<in ContentSite>, result: Failure<ContentSite>) {
        result.data?.let {
            subscriber.onNext(it)
            subscriber.onCompleted()
        } ?: run {
            subscriber.onError(result.throwable)
        }
    }

    internal fun handleContentSiteSuccess(subscriber: Subscriber<in ContentSite>, result: Success<ContentSite>) {
        subscriber.onNext(result.data)
        subscriber.onCompleted()
    }

    /**
     * Always a non-forced fetch.
     */
    fun provideContentSite(id: String?, url: String?): Observable<ContentSite> {
        return bareObservable(id, url, false)
    }
}

/*
 * Wraps a recommended-list lookup on the data manager in a cold RxJava 1 Observable<Feed> that
 * emits at most one feed and then completes, or ends with an error. provideRecommended picks the
 * configured list id and calls bareObservable. For each subscription, bareObservable runs the
 * request in a coroutine on the thread executor and passes a Success or Failure result to the two
 * handlers. Unsubscribing cancels that coroutine scope.
 */
package pl.lordator.android.lib.article.presentation.presenter

import app.section.Feed
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rx.Observable
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

/**
 * Provides recommended content using reactive streams based on RxJava and
 * modern multiplatform APIs
 */
class RecommendedProvider @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val articleConfiguration: ArticleConfiguration
) {
    
    
    private fun bareObservable(listId: String, force: Boolean): Observable<Feed> {
        // Each subscriber gets its own scope and request, and nothing is cached between
        // subscribers.
        return Observable.create<Feed> { subscriber ->
            
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher() + SupervisorJob())
            
            
            scope.launch {
                runCatching {
                    
                    // With no data manager configured the call yields null, which falls to the
                    // else branch and ends the stream with an IllegalStateException.
                    val dataManager = getDataManager()
                    dataManager?.getSectionsList(listId, force = force)
                }.onSuccess { result ->
                    if (!subscriber.isUnsubscribed) {
                        when (result) {
                            is Success<*> -> {
                                // The type argument is not checked at runtime, so the cast holds
                                // only while getSectionsList returns Feed data.
                                @Suppress("UNCHECKED_CAST")
                                val successResult = result as Success<Feed>
                                handleRecommendedSuccess(subscriber, successResult)
                            }
                            is Failure<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                val failureResult = result as Failure<Feed>
                                handleRecommendedError(subscriber, failureResult)
                            }
                            else -> {
                                subscriber.onError(IllegalStateException("Unexpected result: $result"))
                            }
                        }
                    }
                }.onFailure { throwable ->
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onError(throwable)
                    }
                }
            }
            
            
            // Links the Rx subscription to the coroutine scope, so unsubscribing cancels the
            // in-flight request.
            subscriber.add(object : rx.Subscription {
                override fun isUnsubscribed(): Boolean = !scope.isActive
                override fun unsubscribe() {
                    scope.cancel()
                }
            })
        }
    }
    
    
    internal fun getDataManager(): EvroLioDataManager? {
        return articleConfiguration.evroLioDataManagerProvider?.get()
    }
    
    
    internal fun handleRecommendedError(
        subscriber: rx.Subscriber<in Feed>,
        error: Failure<Feed>) {
        // A Failure may still carry data; when it does, that data is emitted and completed like a
        // success and the throwable is dropped.
        val data = error.data
        if (data != null) {
            
            subscriber.onNext(data)
            subscriber.onCompleted()
        } else {
            subscriber.onError(error.throwable)
        }
    }
    
    
    internal fun handleRecommendedSuccess(
        subscriber: rx.Subscriber<in Feed>,
        result: Success<Feed>) {
        subscriber.onNext(result.data)
        subscriber.onCompleted()
    }
    
    
    fun provideRecommended(): Observable<Feed> {
        // A null or empty list id gives Observable.empty(), which completes at once with no items.
        return articleConfiguration.recommendedListId?.takeIf { it.isNotEmpty() }?.let { listId ->
            bareObservable(listId, false)
        } ?: Observable.empty()
    }
}

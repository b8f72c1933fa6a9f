/*
 * Loads stories related to one article through the data manager and exposes them as a cold RxJava
 * 1 Observable of section items, logging each step. provideRelated hands the story to
 * bareObservable. For each subscription, bareObservable launches a coroutine on the thread
 * executor, builds the request from the article and the related configuration values, and routes a
 * Success or Failure result to the two handlers. Each stream emits one list and completes, or ends
 * with an error, and unsubscribing cancels the coroutine scope.
 */
package pl.lordator.android.lib.article.presentation.presenter

import app.section.SectionItem
import com.evrolio.logger.RingLogger
import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.model.ArticleModel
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
 * Provides related content using Observable reactive streams for the multiplatform datamanager
 */
class RelatedProvider @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val articleConfiguration: ArticleConfiguration
) {
    
    init {
        RingLogger.debug("RelatedProvider initialized - resultsLimit: ${articleConfiguration.relatedResultsLimit}, maxDays: ${articleConfiguration.relatedMaxDays}")
    }
    
    
    private fun bareObservable(
        story: ArticleModel,
        force: Boolean): Observable<List<SectionItem>> {
        
        RingLogger.debug("Creating Observable for story: ${story.id}, force: $force")
        
        // Nothing runs until subscription; each subscriber starts a separate request with its own
        // scope.
        return Observable.create<List<SectionItem>> { subscriber ->
            
            val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher() + SupervisorJob())
            RingLogger.debug("Created coroutine scope for related content loading")
            
            scope.launch {
                RingLogger.debug("Starting related stories request - storyId: ${story.id}, categoryId: ${story.meta.categoryId}")
                runCatching {
                    // A missing data manager makes this null, which reaches the else branch and
                    // fails the stream with IllegalStateException rather than emitting an empty
                    // list.
                    getDataManager()?.getStoryRelatedStories(
                        storyId = story.id,
                        storyUrl = story.articleUrl,
                        storyPrimaryCategory = story.meta.categoryId,
                        resultsLimit = articleConfiguration.relatedResultsLimit,
                        tuneParamsJSON = articleConfiguration.relatedTuneParamsJson,
                        maxAgeInDays = articleConfiguration.relatedMaxDays,
                        force = force
                    )
                }.onSuccess { result ->
                    RingLogger.debug("Related stories request completed - result type: ${result?.javaClass?.simpleName}")
                    // Results that arrive after the subscriber has left are logged and dropped, so
                    // no event reaches it.
                    if (!subscriber.isUnsubscribed) {
                        when (result) {
                            is Success<*> -> {
                                // Only the Success class is checked, not the list's element type,
                                // so the cast depends on getStoryRelatedStories returning
                                // SectionItem lists.
                                @Suppress("UNCHECKED_CAST")
                                val successResult = result as Success<List<SectionItem>>
                                RingLogger.debug("Success result with ${successResult.data.size} items")
                                handleRelatedSuccess(subscriber, successResult)
                            }
                            is Failure<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                val failureResult = result as Failure<List<SectionItem>>
                                handleRelatedError(subscriber, failureResult)
                            }
                            else -> {
                                RingLogger.error("Unexpected result type: ${result?.javaClass?.simpleName}")
                                subscriber.onError(IllegalStateException("Unexpected result: $result"))
                            }
                        }
                    } else {
                        RingLogger.debug("Subscriber is unsubscribed, skipping result handling")
                    }
                }.onFailure { throwable ->
                    RingLogger.error("Related stories request failed: ${throwable.message}")
                    if (!subscriber.isUnsubscribed) {
                        subscriber.onError(throwable)
                    } else {
                        RingLogger.debug("Subscriber is unsubscribed, skipping error handling")
                    }
                }
            }
            
            
            // Unsubscribing cancels the scope and stops the pending request; isUnsubscribed
            // reports true once the scope is no longer active.
            subscriber.add(object : rx.Subscription {
                override fun isUnsubscribed(): Boolean = !scope.isActive
                override fun unsubscribe() {
                    RingLogger.debug("Unsubscribing from related content observable")
                    scope.cancel()
                }
            })
        }
    }
    
    
    internal fun getDataManager(): EvroLioDataManager? {
        val manager = articleConfiguration.evroLioDataManagerProvider?.get()
        RingLogger.debug("Getting EvroLioDataManager: ${if (manager != null) "available" else "null"}")
        return manager
    }
    
    
    internal fun handleRelatedError(
        subscriber: rx.Subscriber<in List<SectionItem>>,
        error: Failure<List<SectionItem>>) {
        
        // A Failure can still carry a list; it is emitted and completed exactly like a success, so
        // downstream cannot tell the two apart.
        val fallbackData = error.data
        if (fallbackData != null) {
            RingLogger.debug("Using fallback data with ${fallbackData.size} items")
            subscriber.onNext(fallbackData)
            subscriber.onCompleted()
        } else {
            RingLogger.warning("No fallback data available, propagating error: ${error.throwable?.message}")
            // With no fallback data the stream ends with the Failure's throwable.
            subscriber.onError(error.throwable)
        }
    }
    
    
    internal fun handleRelatedSuccess(
        subscriber: rx.Subscriber<in List<SectionItem>>,
        result: Success<List<SectionItem>>) {
        RingLogger.debug("Handling successful related content result with ${result.data.size} items")
        // Exactly one list is emitted, then the stream completes; an empty list is still emitted
        // rather than treated as an error.
        subscriber.onNext(result.data)
        subscriber.onCompleted()
        RingLogger.debug("Related content success handling completed")
    }
    
    
    fun provideRelated(story: ArticleModel): Observable<List<SectionItem>> {
        RingLogger.debug("Providing related content for story: ${story.id}")
        // force is fixed to false, so callers of provideRelated cannot request a forced reload.
        return bareObservable(story, force = false)
    }
}

/*
 * Loads a page of bookmarks, merges their stored section items with stories fetched for the
 * remaining bookmarks, and emits the result to an RxJava subscriber as one list.
 * fetchStoriesByIdentifiers starts a coroutine on the thread executor that runs loadStoriesByIds,
 * and ties that coroutine's scope to the subscription so unsubscribing cancels it. Results go
 * through handleListResult, which routes Success and Failure to handlers that end in
 * handleSectionItems. There the items are ordered by bookmark update time and delivered with
 * onNext, then onCompleted.
 */
package pl.lordator.android.lib.apptemplate.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.bookmark.Bookmark
import app.section.SectionItem
import app.article.BookmarkedStoryId
import app.article.StoryIdWithSpace
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import rx.Subscriber
import rx.Subscription
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success
import javax.inject.Inject
import javax.inject.Provider

class StoriesByIdentifiersProvider @Inject constructor(
        private val threadExecutor: ThreadExecutor,
        private val evroLioDataManagerProvider: Provider<EvroLioDataManager>
) {

    fun fetchStoriesByIdentifiers(limit: Int?, offset: Int?, force: Boolean): Observable<List<SectionItem>> = Observable.create { subscriber ->
        val scope = CoroutineScope(threadExecutor.asCoroutineDispatcher())
        scope.launch {
            try {
                loadStoriesByIds(limit, offset, subscriber, force)
            } catch (throwable: Throwable) {
                // Errors thrown while fetching are forwarded to a subscriber that is still subscribed.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(throwable)
                }
            }
        }
        // Unsubscribing cancels the scope, which stops the loading coroutine at its next
        // suspension point.
        subscriber.add(object : Subscription {
            override fun unsubscribe() {
                scope.cancel()
            }

            // Reports unsubscribed once the scope is no longer active, for example after cancel,
            // and handleListResult checks this before emitting.
            override fun isUnsubscribed() = !scope.isActive
        })
    }

    // Only bookmarks without a stored section item are fetched; the stored ones are merged back in.
    internal suspend fun loadStoriesByIds(limit: Int?, offset: Int?, subscriber: Subscriber<in List<SectionItem>>, force: Boolean) {
        val bookmarks = evroLioDataManager
                .getBookmarks(limit, offset)
                .getBookmarks()
        // Bookmarks that already carry a sectionItem are skipped here and added back later through
        // getSectionItem.
        val bookmarksWithNoSectionItemsStored = bookmarks
                .filter { it.sectionItem == null }

        val storiesToLoadIds = bookmarksWithNoSectionItemsStored
                .toStoryIdsWithSpace()

        // Built from all bookmarks, newest update first, and used only to order the merged list.
        val allStoriesOrder = bookmarks
                .toBookmarkedStoryIds()
                .sortedByDescending { it.updatedAt }

        // force is passed through to the data manager unchanged.
        val loadedStories = evroLioDataManager.getStoriesByIdentifiers(storiesToLoadIds, force)
        handleListResult(subscriber, loadedStories, allStoriesOrder, bookmarks.getSectionItem())
    }

    /**
     * A Failure that still carries data yields that partial list, while a Failure without data or
     * any other result yields an empty list, so a failed bookmark fetch does not stop the story
     * fetch.
     */
    private fun DataResult<out List<Bookmark>>.getBookmarks()
            = when (this) {
        is Success -> data
        is Failure -> data ?: emptyList()
        else -> listOf()
    }

    /**
     * Each read calls the provider's get(), so loadStoriesByIds requests the data manager twice.
     */
    private val evroLioDataManager: EvroLioDataManager
        get() = evroLioDataManagerProvider.get()

    /**
     * Sorts each item by the position of its id in the bookmark order. Example: order [B, A], with
     * B updated later, and items [A, B] give [B, A]. An id missing from the order gets index -1
     * and sorts ahead of all others.
     */
    private fun sortByIdsOrder(list: List<SectionItem>, bookmarkedStoryIds: List<BookmarkedStoryId>): List<SectionItem> {
        val idOrder = bookmarkedStoryIds.map { it.storyId }
        return list.sortedBy { idOrder.indexOf(it.id) }
    }

    private fun handleListResult(subscriber: Subscriber<in List<SectionItem>>,
                                 result: DataResult<out List<SectionItem>>,
                                 bookmarkedStoryIds: List<BookmarkedStoryId>,
                                 itemsLoadedFromBookmarks: List<SectionItem> = emptyList()) {
        try {
            if (!subscriber.isUnsubscribed) {
                when (result) {
                    is Success -> handleListSuccess(subscriber, result, bookmarkedStoryIds, itemsLoadedFromBookmarks)
                    is Failure -> handleListFailure(subscriber, result, bookmarkedStoryIds, itemsLoadedFromBookmarks)
                    else -> throw IllegalStateException("Unexpected result: $result")
                }
            } else IllegalStateException("Unexpected result: $result")
        } catch (throwable: Throwable) {
            subscriber.onError(throwable)
        }
    }

    private fun handleListSuccess(subscriber: Subscriber<in List<SectionItem>>, result: Success<List<SectionItem>>,
                                  bookmarkedStoryIds: List<BookmarkedStoryId>, itemsLoadedFromBookmarks: List<SectionItem> = emptyList()) =
            handleSectionItems(subscriber, result.data, bookmarkedStoryIds, itemsLoadedFromBookmarks)

    private fun handleListFailure(subscriber: Subscriber<in List<SectionItem>>, result: Failure<List<SectionItem>>,
                                  bookmarkedStoryIds: List<BookmarkedStoryId>, itemsLoadedFromBookmarks: List<SectionItem> = emptyList()) {
        // Partial data from a failed fetch is still emitted, and only a Failure with no data
        // reaches onError.
        val sectionItems = result.data
        if (sectionItems != null) {
            handleSectionItems(subscriber, sectionItems, bookmarkedStoryIds, itemsLoadedFromBookmarks)
        } else {
            subscriber.onError(result.throwable)
        }
    }

    private fun handleSectionItems(subscriber: Subscriber<in List<SectionItem>>, items: List<SectionItem>,
                                   bookmarkedStoryIds: List<BookmarkedStoryId>, itemsLoadedFromBookmarks: List<SectionItem> = emptyList()) {
        // Stored items are appended after the fetched ones before sorting, so the final order
        // comes only from the bookmark order.
        subscriber.onNext(sortByIdsOrder(items + itemsLoadedFromBookmarks, bookmarkedStoryIds))
        subscriber.onCompleted()
    }

    private fun List<Bookmark>.getSectionItem() =
        this.map{ it.sectionItem }.filterNotNull()

    private fun List<Bookmark>.toBookmarkedStoryIds() =
            this.map {
                // updatedAt is turned into epoch milliseconds so the bookmark order compares plain
                // numbers.
                BookmarkedStoryId(storyId = it.storyId, websiteSpaceId = it.websiteSpaceId,
                        updatedAt = it.updatedAt.toEpochMilliseconds())
            }

    private fun List<Bookmark>.toStoryIdsWithSpace() =
            this.map { StoryIdWithSpace(it.storyId, websiteSpaceId = it.websiteSpaceId) }
}

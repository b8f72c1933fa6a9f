/*
 * Keeps bookmarks consistent between the local bookmark repository, the backend data source and
 * the pending add and remove queues held by syncRepository. Single add or remove calls change the
 * local store, resolve an external id for each bookmark and send one backend request per bookmark;
 * any bookmark that fails stays in the matching pending queue. A full sync is one chain: fetch
 * server bookmarks, push pending removals, push pending additions, read the local store, reconcile
 * it against the server and the queues, then refresh and signal the view. Steps alternate between
 * MainScope coroutines and RxJava chains observed on the main thread. The completion callback is
 * passed along the chain to its last step.
 */
package pl.lordator.android.appcoral.configuration

import androidx.lifecycle.MutableLiveData
import app.bookmark.Bookmark as StoryBookmark
import com.evrolio.logger.RingLogger
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.bookmark.BookmarkDataSource
import pl.lordator.android.appcoral.bookmark.BookmarkRequest
import pl.lordator.android.appcoral.bookmark.BookmarkResponse
import pl.lordator.android.appcoral.bookmark.BookmarkStorySynchronizer
import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository
import app.di.AppComponentImpl
import pl.lordator.android.appcoral.utils.launchNetworkCall
import pl.lordator.android.appcoral.utils.toISO_8601_WITH_MILLIS_TZ
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmark
import pl.lordator.android.lib.apptemplate.internal.bookmarks.Bookmarks
import pl.lordator.android.lib.apptemplate.ioc.Injector
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers
import app.article.Story
import app.article.StoryExtension
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.EvroLioDataManager
import tech.selratec.multiplatform.datamanager.Success

class PoliticoBookmarks @Inject constructor() : Bookmarks() {

  @Inject
  lateinit var dataSource: BookmarkDataSource

  @Inject
  lateinit var bookmarksConfiguration: AppTemplateApplicationConfiguration.BookmarksConfiguration

  @Inject
  lateinit var accountRepository: AccountRepository

  @Inject
  lateinit var bookmarkRepository: BookmarkRepository

  @Inject
  lateinit var evroLioDataManagerProvider: Provider<EvroLioDataManager>

  @Inject
  lateinit var syncRepository: BookmarkSyncRepository

  @Inject
  lateinit var appConfiguration: AppTemplateApplicationConfiguration.AppConfiguration

  @Inject
  lateinit var bookmarkStorySynchronizer: BookmarkStorySynchronizer

  private val scope = MainScope()
  /**
   * Read once at construction and sent in every BookmarkRequest.
   */
  private val apiServiceUuid = AppConfig.read<String>(BuildConfigInterface.API_SERVICE_UUID)

  init {
    // Throws ClassCastException if the injector's component is not an AppComponentImpl.
    val appComponent = Injector.obtain().component() as AppComponentImpl
    appComponent.inject(this)
  }

  /**
   * Set only by a successful syncBookmarkedArticles. Until then it is empty, so every later
   * comparison treats all bookmarks as absent from the server.
   */
  private var serverBookmarks = listOf<Bookmark>()
  /**
   * Snapshot taken by readLocalBookmarks. The reconcile steps and getAllAndPendingBookmarkIds read
   * it.
   */
  private var localBookmarks = mutableListOf<Bookmark>()
  /**
   * Set on the main thread each time refreshBookmarks completes.
   */
  val refreshBookmarksViewSignal = MutableLiveData<Unit>()

  private val bookmarksEnabled: Boolean = run {
    AppConfig.read<Boolean>(BuildConfigInterface.BOOKMARKS_ENABLED)
  }

  override val areEnabled: Boolean
    get() = bookmarksEnabled

  /**
   * The local store is written before the backend is called. Requests go out one at a time, so one
   * failure does not drop the rest. Indexes line up because fetchExternalIds returns one request
   * per id, in order. Empty input only calls completion.
   */
  override fun addBookmarkedArticles(articles: List<Bookmark>, completion: Action0?) {
    val notAdded = mutableListOf<Bookmark>()
    if (articles.isEmpty()) completion?.call()
    else {
      RingLogger.info("Adding bookmarked articles")
      scope.launch {
        bookmarkRepository.addBookmarks(articles, true)
        fetchExternalIds(
          articles.map { it.id },
          { requests ->
            scope.launch {
              requests.forEachIndexed { index, request ->
                if (request == null || !runCatching { dataSource.addBookmarkedArticles(listOf(request)).isSuccessful }.getOrDefault(false)) {
                  notAdded.add(articles[index])
                }
              }
              // Pending adds of other ids stay. Only this batch's ids are replaced by its failures.
              keepFailedBookmarksToAdd(syncRepository.bookmarksToAdd.filter { cached -> articles.none { it.id == cached.id } } + notAdded)
              completion?.call()
            }
          },
          {
            // The external id lookup failed, so the whole batch joins the queue.
            keepFailedBookmarksToAdd(syncRepository.bookmarksToAdd + articles)
            completion?.call()
          }
        )
      }
    }
  }

  /**
   * The local store loses these ids on both branches, after the backend attempt and whatever its
   * result. Failures stay queued for the next sync.
   */
  override fun removeBookmarkedArticles(articles: List<Bookmark>, completion: Action0?) {
    if (articles.isEmpty()) completion?.call()
    else {
      RingLogger.info("Removing bookmarked articles")

      val bookmarkIds = articles.map { it.id }
      val notRemoved = mutableListOf<Bookmark>()

      fetchExternalIds(
        bookmarkIds,
        { requests ->
          RingLogger.info("Removing bookmarked articles from external ids")
          scope.launch {
            requests.forEachIndexed { index, request ->
              if (request == null || !runCatching { dataSource.removeBookmarkedArticles(listOf(request.articleUuid)).isSuccessful }.getOrDefault(false)) {
                notRemoved.add(articles[index])
              }
            }
            keepFailedBookmarksToRemove(syncRepository.bookmarksToRemove.filter { cached -> articles.none { it.id == cached.id } } + notRemoved)
            bookmarkRepository.removeBookmarks(bookmarkIds)
            completion?.call()
          }
        },
        {
          RingLogger.warning("Error during removing bookmarked articles")
          keepFailedBookmarksToRemove(syncRepository.bookmarksToRemove + articles)
          scope.launch {
            bookmarkRepository.removeBookmarks(bookmarkIds)
            completion?.call()
          }
        }
      )
    }
  }

  /**
   * Only the local store is cleared. The pending queues and the server are left as they are.
   */
  override fun removeLocalBookmarkedArticles(completion: Action0?) {
    RingLogger.info("Removing all bookmarked articles")

    scope.launch {
      bookmarkRepository.removeAllBookmarks()
      completion?.call()
    }
  }

  /**
   * Starts the sync chain. On a failed fetch, completion is called and no later step runs.
   */
  override fun syncBookmarkedArticles(completion: Action0?) {
    RingLogger.info("Syncing bookmarks articles")

    scope.launchNetworkCall(
      "Bookmarks",
      "BOOKMARKS DOWNLOADING",
      { dataSource.getBookmarkedArticles() },
      { responses ->
        RingLogger.info("Fetched bookmarked articles success")
        serverBookmarks = responses.map { it.toBookmark(appConfiguration.websiteSpaceId) }
        // Replaces the stored id mapping that findPoliticoIdByBookmarkId falls back on.
        savePoliticoBookmarks(responses)
        syncRemovedBookmarksArticles(completion)
      },
      { code ->
        RingLogger.info("Error during fetching bookmarked articles - $code")
        completion?.call()
      }
    )
  }

  /**
   * Example: local [A,B], pending add [C], pending remove [B] gives [A,C]. Minus drops every
   * occurrence, and distinct removes repeats.
   */
  override fun getAllAndPendingBookmarkIds(): List<String> {
    val local = localBookmarks.map { it.id }
    val added = syncRepository.bookmarksToAdd.map { it.id }
    val removed = syncRepository.bookmarksToRemove.map { it.id }
    return (local + added - removed).distinct()
  }

  private fun syncRemovedBookmarksArticles(completion: Action0?) {
    RingLogger.info("Syncing removed bookmarks articles")

    // Keep only removals that are not older than the server's version of the bookmark
    val bookmarksToRemove = syncRepository.bookmarksToRemove.filter {
      val serverBookmark = serverBookmarks.find { server -> it.id == server.id }
      serverBookmark == null || serverBookmark.actionDate <= it.actionDate
    }.toMutableList()

    // A removal is kept when the server has no such bookmark, or when the server's actionDate is
    // not later than the removal's.
    val notRemoved = mutableListOf<Bookmark>()
    val bookmarksIds = bookmarksToRemove.map { it.id }

    fetchExternalIds(
      bookmarksIds,
      { requests ->
        RingLogger.info("Removing bookmarked articles")
        scope.launch {
          requests.forEachIndexed { index, request ->
            if (request == null || !runCatching { dataSource.removeBookmarkedArticles(listOf(request.articleUuid)).isSuccessful }.getOrDefault(false)) {
              notRemoved.add(bookmarksToRemove[index])
            }
          }
          // keepFailedBookmarksToRemove replaces the whole queue. Removals skipped by the
          // actionDate filter therefore leave the queue here too, not only the ones that
          // succeeded.
          keepFailedBookmarksToRemove(notRemoved)
          syncAddedBookmarksOnBackend(completion)
        }
      },
      {
        RingLogger.info("Error during removing bookmarked articles")
        // The queue becomes the filtered list, so stale removals are dropped even when the lookup
        // fails.
        keepFailedBookmarksToRemove(bookmarksToRemove)
        syncAddedBookmarksOnBackend(completion)
      }
    )
  }

  /**
   * completion gets a list that matches bookmarkIds in length and order, with null where no
   * external id was found. onError runs only when the lookup throws. Each request is stamped with
   * the current time.
   */
  private fun fetchExternalIds(
    bookmarkIds: List<String>,
    completion: (List<BookmarkRequest?>) -> Unit,
    onError: () -> Unit
  ) {
    RingLogger.info("Getting external ids")

    getExternalIdsObservable(bookmarkIds)
      .subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.doOnNext { externalIds ->
        val requests = bookmarkIds.mapIndexed { index, id ->
          RingLogger.info("External ids success")
          externalIds[index]?.let { externalId ->
            BookmarkRequest(externalId, id, apiServiceUuid, Date(System.currentTimeMillis()).toISO_8601_WITH_MILLIS_TZ)
          }
        }

        completion(requests)
      }
      ?.onErrorReturn {
        RingLogger.warning("Error during getting external ids - ${it.message}")
        onError()
        null
      }
      ?.subscribe()
  }

  /**
   * Bridges a coroutine lookup into an Observable. Each id first tries the content id of the
   * matching data-manager story, then falls back to the mapping saved by savePoliticoBookmarks.
   */
  private fun getExternalIdsObservable(ids: List<String>): Observable<List<String?>> =
    Single.create<List<String?>> { subscriber ->
      scope.launch {
        try {
          val stories = obtainDataManager().getBookmarks(null, null).dataOrEmpty().filter { it.storyId in ids }
          subscriber.onSuccess(ids.map { id -> findPoliticoIdByStoryId(stories, id) ?: findPoliticoIdByBookmarkId(id) })
        } catch (e: Exception) {
          subscriber.onError(e)
        }
      }
    }.toObservable()

  /**
   * The argument becomes the whole queue: it is appended, then every cached entry whose id is not
   * in it is deleted. Example: queue {A,B} and argument [B,C] leave ids {B,C}.
   */
  private fun keepFailedBookmarksToAdd(notAdded: List<Bookmark>) {
    syncRepository.appendBookmarksToAdd(notAdded)

    val alreadyRemoved = syncRepository.bookmarksToAdd.filter { cached ->
      notAdded.none { it.id == cached.id }
    }
    syncRepository.deleteBookmarksToAdd(alreadyRemoved)
  }

  /**
   * Same replace-the-queue rule as keepFailedBookmarksToAdd, applied to removals.
   */
  private fun keepFailedBookmarksToRemove(notRemoved: List<Bookmark>) {
    syncRepository.appendBookmarksToRemove(notRemoved)

    val alreadyRemoved = syncRepository.bookmarksToRemove.filter { cached ->
      notRemoved.none { it.id == cached.id }
    }
    syncRepository.deleteBookmarksToRemove(alreadyRemoved)
  }

  private fun refreshBookmarks(completion: Action0?) {
    RingLogger.info("Refreshing bookmarks")

    bookmarkRepository.getAllBookmark()
      .subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.doOnNext {
        // Story loading starts here but is not awaited, so completion can run before the stories
        // are synchronized.
        loadMissingStories(it)
      }
      ?.doOnCompleted {
        RingLogger.info("Refreshed bookmarks success")
        refreshBookmarksViewSignal.value = Unit
        completion?.call()
      }
      // After doOnNext and doOnCompleted, so a failed read calls completion once, here only.
      ?.onErrorReturn {
        RingLogger.warning("Error during refreshing bookmarks - ${it.message}")
        completion?.call()
        null
      }
      ?.subscribe()
  }

  /**
   * On a failed read the chain stops after logging, and completion is not called from here.
   */
  private fun readLocalBookmarks(completion: Action0?) {
    RingLogger.info("Reading local bookmarks")

    bookmarkRepository.getAllBookmark()
      .subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.doOnNext {
        RingLogger.info("Read local bookmarks success do on next")
        // storyId fills the first two constructor arguments, and updatedAt in epoch milliseconds
        // fills the third.
        localBookmarks = it.map { Bookmark(it.storyId, it.storyId, it.updatedAt.toEpochMilliseconds()) }.toMutableList()
        scope.launch {
          syncLocalBookmarks(completion)
        }
      }
      ?.onErrorReturn {
        RingLogger.warning("Error during reading local bookmarks - ${it.message}")
        null
      }
      ?.subscribe()
  }

  /**
   * Removal runs before addition. An id in both computed sets, such as one queued for both add and
   * remove, therefore ends up present.
   */
  private suspend fun syncLocalBookmarks(completion: Action0?) {
    RingLogger.info("Syncing local removed bookmarks, then sync locally added bookmarks, then refresh bookmarks")
    removeLocallyRemovedBookmarks()
    addLocallyAddedBookmarks()
    refreshBookmarks(completion)
  }

  private suspend fun removeLocallyRemovedBookmarks() {
    RingLogger.info("Syncing locally removed bookmarks")

    // Example: local [A,B,C], server [A], pending add [B], pending remove [D]. local minus server
    // gives [B,C], minus pending adds gives [C], plus pending removes gives [C,D]. C and D are
    // removed from the store.
    val locallyRemoved = (localBookmarks.map { it.id } - serverBookmarks.map { it.id } -
      syncRepository.bookmarksToAdd.map { it.id } + syncRepository.bookmarksToRemove.map { it.id }).distinct()

    if (locallyRemoved.isNotEmpty()) {
      RingLogger.info("Removing bookmarked articles locally")
      bookmarkRepository.removeBookmarks(locallyRemoved.map { it })
    }
  }

  private suspend fun addLocallyAddedBookmarks() {
    RingLogger.info("Syncing locally added bookmarks")

    // A server bookmark is added unless a local copy with an equal or later actionDate exists, or
    // a pending removal with an equal or later date exists. All pending adds are then appended.
    // Example: server A at 200 and local A at 100 adds A again; local A at 300 skips it.
    val locallyAdded = serverBookmarks.filter { bookmark ->
      localBookmarks.find { bookmark.id == it.id && bookmark.actionDate <= it.actionDate } == null
    }.filter { locallyAddedFilter ->
      syncRepository.bookmarksToRemove.find { toRemoveFilter ->
        locallyAddedFilter.id == toRemoveFilter.id && locallyAddedFilter.actionDate <= toRemoveFilter.actionDate
      } == null
    } + syncRepository.bookmarksToAdd

    if (locallyAdded.isNotEmpty()) {
      RingLogger.info("Adding bookmarked articles locally")
      bookmarkRepository.addBookmarks(locallyAdded.toList(), false)
    }
  }

  private fun loadMissingStories(bookmarks: List<StoryBookmark>) {
    scope.launch {
      bookmarkStorySynchronizer.synchronizeBookmarks(bookmarks)
    }
  }

  private fun obtainDataManager(): EvroLioDataManager = evroLioDataManagerProvider.get()

  /**
   * A Failure result may still carry data, and that data is used rather than discarded. Any other
   * result gives an empty list.
   */
  private fun DataResult<List<StoryBookmark>>.dataOrEmpty(): List<StoryBookmark> {
    val data = when (this) {
      is Success -> data
      is Failure -> data
      else -> null
    }
    return data ?: emptyList()
  }

  /**
   * The saved mapping is cleared and rebuilt from this response only.
   */
  private fun savePoliticoBookmarks(bookmarkResponses: List<BookmarkResponse>) {
    syncRepository.clearPoliticoBookmarks()
    val politicoBookmarks = bookmarkResponses
      .map { it.toPoliticoBookmark(appConfiguration.websiteSpaceId) }
    syncRepository.appendPoliticoBookmarks(politicoBookmarks)
  }

  /**
   * Only pending adds missing from the server are sent. Pending adds already on the server are not
   * in diff, so keepFailedBookmarksToAdd drops them from the queue. Example: queue [A,B] and
   * server [A] send only B; if B succeeds, the queue ends empty.
   */
  private fun syncAddedBookmarksOnBackend(completion: Action0?) {
    RingLogger.info("Syncing added bookmarks articles on backend")
    val diff = syncRepository.bookmarksToAdd
      .filter { bookmark -> serverBookmarks.find { it.id == bookmark.id } == null }

    val notAdded = mutableListOf<Bookmark>()
    val bookmarkIds = diff.map { it.id }

    fetchExternalIds(
      bookmarkIds,
      { requests ->
        scope.launch {
          requests.forEachIndexed { index, request ->
            if (request == null || !runCatching { dataSource.addBookmarkedArticles(listOf(request)).isSuccessful }.getOrDefault(false)) {
              notAdded.add(diff[index])
            }
          }
          keepFailedBookmarksToAdd(notAdded)
          readLocalBookmarks(completion)
        }
      },
      {
        RingLogger.info("Error during adding bookmarked articles")
        keepFailedBookmarksToAdd(diff)
        readLocalBookmarks(completion)
      }
    )
  }

  /**
   * Uses the first OtherSection whose type is analyticsData, reads its content_uuid string and
   * returns the second slash-separated part. "p/q/r" gives "q"; a value with no slash gives null.
   */
  private fun extractContentId(story: Story): String? {
    val sectionExtension = story.extensions
      .filterIsInstance<StoryExtension.OtherSection>()
      .firstOrNull { it.type == "analyticsData"}
    val data = sectionExtension?.data
    val contentUuid = data?.get("content_uuid") as? String
    return contentUuid?.split("/")?.getOrNull(1)
  }

  private fun findPoliticoIdByStoryId(politicoStories: List<StoryBookmark>, storyId: String): String? {
    // Null when no data-manager story matches storyId or its story has no usable content id.
    return politicoStories.find { it.storyId == storyId }?.story?.let { extractContentId(it) }
  }

  private fun findPoliticoIdByBookmarkId(bookmarkId: String): String? {
    // Looks up the mapping stored during the last successful server fetch.
    return syncRepository.politicoBookmarks.find { it.id == bookmarkId }?.politicoId
  }
}

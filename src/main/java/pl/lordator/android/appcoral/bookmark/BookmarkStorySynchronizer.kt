/*
 * Fills in missing stories for bookmarks, at most once per day. synchronizeBookmarks checks the
 * time stored in BookmarkSyncRepository and takes the newest story-less bookmarks up to a
 * configured daily limit. It then fetches them one by one through BookmarkRepository, pausing
 * before each request. A Mutex makes an overlapping call return instead of starting a second loop.
 */
package pl.lordator.android.appcoral.bookmark

import android.text.format.DateUtils
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import app.bookmark.Bookmark
import app.article.BookmarkedStoryId
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository

class BookmarkStorySynchronizer @Inject constructor() {
    @Inject
    lateinit var bookmarkRepository: BookmarkRepository

    @Inject
    lateinit var syncRepository: BookmarkSyncRepository

    private val loadIntervalMs = DateUtils.DAY_IN_MILLIS
    /**
     * Configured in seconds, so a value of 5 becomes 5000 ms.
     */
    private val loadCooldownMs = (AppConfig.read(BuildConfigInterface.BOOKMARKS_STORY_CACHE_REFRESH_FETCH_DELAY) as Number).toLong() * 1000L
    private val maxLoadCount = (AppConfig.read(BuildConfigInterface.BOOKMARKS_STORY_CACHE_REFRESH_FETCH_DAILY_LIMIT) as Number).toInt()
    private val mutex = Mutex()

    private fun canPerformSync(): Boolean {
        // The stored time defaults to 0, so the first run passes this check.
        return System.currentTimeMillis() - syncRepository.lastStorySyncFinishTime > loadIntervalMs
    }

    private fun Bookmark.toBookmarkedStoryId() =
            BookmarkedStoryId(storyId, websiteSpaceId, updatedAt.toEpochMilliseconds())

    suspend fun synchronizeBookmarks(allBookmarks: List<Bookmark>) {
        if (!canPerformSync()) {
            RingLogger.info("Cannot perform sync yet, skipping")
            return
        }

        // A limit of 0 gives an empty list, so the method returns early.
        val bookmarksToSync =
                allBookmarks.filter { it.story == null }.sortedByDescending { it.updatedAt }
                        .take(maxLoadCount).toMutableList()

        if (bookmarksToSync.isEmpty()) {
            RingLogger.info("No bookmark to sync")
            return
        }

        if (!mutex.tryLock()) {
            return
        }

        try {
            // The time is stamped before fetching, so a failed or cancelled run still uses up the
            // day.
            syncRepository.lastStorySyncFinishTime = System.currentTimeMillis()

            while (bookmarksToSync.isNotEmpty()) {
                // The pause comes before every fetch, including the first, so 3 bookmarks at 5 s
                // take at least 15 s.
                delay(loadCooldownMs)

                val bookmark = bookmarksToSync.removeAt(0).toBookmarkedStoryId()
                bookmarkRepository.addBookmarksByStoryIds(
                        listOf(bookmark), fetchStoriesFromApiIfNotPresentInDb = true
                )
            }

            RingLogger.info("Syncing bookmarks finished")
        } finally {
            mutex.unlock()
        }
    }
}

/*
 * Stores, reads and removes bookmarks in a Realm database, attaching story and section data to
 * each one through StoryDataSource and the story and topic repositories. All three repositories
 * share the one Realm and are each created on first use. addBookmarks resolves every id's story
 * before a single batch write. The no-argument deleteBookmarks also removes the bookmarked
 * stories, and getBookmarks maps stored entities to domain bookmarks through BookmarkMapper.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import app.article.BookmarkedStoryId
import app.article.Story
import app.article.StoryIdWithSpace
import app.article.toSectionItem
import app.bookmark.BookmarkMapper
import app.selritia.SelritiaConfig
import mapper3.SectionItemMapper
import app.bookmark.Bookmark
import io.realm.kotlin.Realm
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.model.list.BookmarkEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.BookmarksRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.StoryRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

internal class BookmarksDataSource(
    private val realm: Realm,
    private val storyDataSource: StoryDataSource,
    private val selritiaConfig: SelritiaConfig,
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first access from the async blocks in
     * addBookmarks still builds only one repository.
     */
    private val bookmarksRepository by lazyBookmarksRepository()

    private val storyRepository by lazyStoryRepository()

    private val topicRepository by lazyTopicRepository()

    private fun lazyBookmarksRepository() = lazy {
        BookmarksRepository(realm)
    }

    private fun lazyStoryRepository() = lazy {
        StoryRepository(realm)
    }

    private fun lazyTopicRepository() = lazy {
        TopicRepository(realm)
    }

    suspend fun addBookmarks(
        bookmarkedStoryIds: List<BookmarkedStoryId>,
        fetchStoriesFromApiIfNotPresentInDb: Boolean,
    ): Unit = coroutineScope {
        // One child coroutine per id, all run at once, and awaitAll waits for every one. Entries
        // keep input order. A throwing lookup fails the whole scope, and nothing is then written.
        val bookmarkEntities = bookmarkedStoryIds.map { bookmarkedStoryId ->
            async {
                // When the flag is set, a story missing from the database may be fetched by
                // websiteSpaceId and id; otherwise only the database is read.
                val storyDataResult = if (fetchStoriesFromApiIfNotPresentInDb) {
                    storyDataSource.getStory(
                        websiteSpaceId = bookmarkedStoryId.websiteSpaceId,
                        id = bookmarkedStoryId.storyId,
                    )
                } else {
                    storyDataSource.getStoryOnlyFromDb(id = bookmarkedStoryId.storyId)
                }
                // Any result other than Success leaves sectionItem null, but the bookmark is
                // still stored.
                val storyDomain = (storyDataResult as? Success<Story>)?.data
                BookmarkEntity(
                    storyId = bookmarkedStoryId.storyId,
                    websiteSpaceId = bookmarkedStoryId.websiteSpaceId,
                    storyEntity = storyRepository.getStory(id = bookmarkedStoryId.storyId),
                    sectionItemEntity = storyDomain?.let {
                        SectionItemMapper.toEntity(it.toSectionItem(), topicRepository)
                    },
                    updatedAt = bookmarkedStoryId.updatedAt,
                )
            }
        }.awaitAll()
        // The write happens only after every lookup has finished.
        bookmarksRepository.addBookmarks(bookmarkEntities = bookmarkEntities)
    }

    suspend fun deleteBookmarks() {
        // Each bookmark's story is deleted before the bookmark rows are cleared, because the story
        // ids are read from those rows.
        bookmarksRepository.getBookmarks(limit = null, offset = null).forEach { bookmark ->
            storyRepository.deleteStory(id = bookmark.storyId)
        }
        bookmarksRepository.deleteBookmarks()
    }

    suspend fun deleteBookmarks(storyIdsWithSpace: List<StoryIdWithSpace>) {
        // Removes only the listed bookmarks and leaves their stories in place, unlike the overload
        // above.
        bookmarksRepository.deleteBookmarks(storyIdsWithSpace)
    }

    fun getBookmarks(
        limit: Int?,
        offset: Int?,
    ): DataResult<List<Bookmark>> {
        // Always Success. Entities the mapper turns into null are dropped, so the list may be
        // shorter than limit.
        return Success(
            bookmarksRepository.getBookmarks(limit = limit, offset = offset)
                .mapNotNull { bookmarkEntity ->
                    BookmarkMapper(selritiaConfig).toDomain(bookmarkEntity)
                },
        )
    }
}

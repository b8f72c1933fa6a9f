/*
 * Manages bookmark entities in Realm through bulk or targeted deletion, upsert of bookmarks linked
 * to their stories, and paged reads sorted newest first. Each write call runs in a single
 * realm.write transaction. Write failures are logged as warnings instead of thrown, so callers get
 * no signal that the transaction was rolled back. Targeted deletion looks each bookmark up by
 * story id and website space outside the transaction, then resolves it inside.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import app.article.StoryIdWithSpace
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.list.BookmarkEntity

internal class BookmarksRepository(private val realm: Realm) {
    suspend fun deleteBookmarks() {
        try {
            realm.write {
                // Deletes every bookmark through its own deleteEntity, working over a reversed
                // list copy of the results rather than the live query result.
                query(BookmarkEntity::class)
                    .find()
                    .reversed()
                    .forEach { bookmarkEntity ->
                        bookmarkEntity.deleteEntity(this)
                    }
            }
        } catch (exception: Exception) {
            Logger.warning(
                "Data Manager: There was a problem deleting bookmark entities. $exception",
                context = LogContext("BookmarksRepository.kt", "deleteBookmarks", 70),
            )
        }
    }

    suspend fun deleteBookmarks(storyIdsWithSpace: List<StoryIdWithSpace>) {
        try {
            realm.write {
                storyIdsWithSpace.forEach { storyIdWithSpace ->
                    // The bookmark is looked up outside the transaction, so take its latest managed copy
                    val managedBookmark: BookmarkEntity? =
                        findBookmark(storyIdWithSpace.storyId, storyIdWithSpace.websiteSpaceId)
                            ?.let { bookmark -> findLatest(bookmark) }
                    // Identifiers with no stored bookmark are skipped without error.
                    managedBookmark?.let {
                        managedBookmark.deleteEntity(this)
                    }
                }
            }
        } catch (exception: Exception) {
            Logger.warning(
                "Data Manager: There was a problem deleting bookmark entities with storyIds=${storyIdsWithSpace.map { it.storyId }}. $exception",
                context = LogContext("BookmarksRepository.kt", "deleteBookmarks", 86),
            )
        }
    }

    suspend fun addBookmarks(bookmarkEntities: List<BookmarkEntity>) {
        try {
            realm.write {
                bookmarkEntities.forEach { bookmarkEntity ->
                    val storyEntity = bookmarkEntity.storyEntity?.run { findLatest(this) }
                    bookmarkEntity.storyEntity = storyEntity
                    copyToRealm(bookmarkEntity, UpdatePolicy.ALL)
                }
            }
        } catch (exception: Exception) {
            Logger.warning(
                "Data Manager: There was a problem adding Bookmark entity with storyIds=${bookmarkEntities.map { it.storyId }}. $exception",
                context = LogContext("BookmarksRepository.kt", "addBookmarks", 55),
            )
        }
    }

    fun getBookmarks(limit: Int?, offset: Int?): List<BookmarkEntity> {
        val allBookmarks = realm.query<BookmarkEntity>()
            .sort(BookmarkEntity::updatedAt.name, Sort.DESCENDING)
            .find()
        val totalSize = allBookmarks.size
        // Example: with 10 bookmarks, offset 8 and limit 3, toIndex is min(11, 10) = 10, so items
        // 8 and 9 are returned; a null limit returns everything from the offset on.
        return allBookmarks.subList(
            fromIndex = offset ?: 0,
            toIndex = (limit ?: totalSize).plus((offset ?: 0)).coerceAtMost(totalSize),
        )
    }

    /**
     * Only the first match is returned, even if several bookmarks share the story id and space.
     */
    private fun findBookmark(storyId: String, websiteSpace: String): BookmarkEntity? {
        return realm.query<BookmarkEntity>(
            "storyId == \$0 AND websiteSpaceId == \$1",
            storyId,
            websiteSpace,
        ).find()
            .firstOrNull()
    }
}

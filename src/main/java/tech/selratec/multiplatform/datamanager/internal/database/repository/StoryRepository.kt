/*
 * Persists, reads and deletes StoryEntity objects by their id in a Realm database. Each write runs
 * in a suspending realm.write transaction that delegates to a private companion helper. Deletion
 * reuses the repository's own read method and then maps the result into the transaction. A failed
 * deletion is logged rather than thrown.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal class StoryRepository(private val realm: Realm) {
    fun getStory(id: String): StoryEntity? {
        // Loads all matches and keeps the first, so the result is null when no story has this id.
        return realm.query<StoryEntity>("id == $0", id).find().firstOrNull()
    }

    suspend fun deleteStory(id: String) {
        realm.write {
            deleteStoryById(
                storyRepository = this@StoryRepository,
                id = id,
                mutableRealm = this
            )
        }
    }

    suspend fun saveStory(story: StoryEntity): StoryEntity {
        return realm.write {
            copyStoryEntity(storyEntity = story, mutableRealm = this)
        }
    }

    companion object {

        private fun deleteStoryById(
            storyRepository: StoryRepository,
            id: String,
            mutableRealm: MutableRealm
        ) {
            try {
                // getStory reads from the outer Realm, and that object cannot be changed inside a
                // write. findLatest resolves it to its live version in this transaction, or to
                // null if it is already gone. Only the first story with this id is deleted.
                val story = storyRepository.getStory(id = id)?.let { mutableRealm.findLatest(it) }
                story?.deleteEntity(realmEntity = mutableRealm)
            } catch (e: Exception) {
                Logger.warning(
                    "Data Manager: There was a problem deleting StoryEntity for id=$id. $e",
                    context = LogContext("StoryRepository.kt", "deleteStory", 28)
                )
            }
        }

        private fun copyStoryEntity(
            storyEntity: StoryEntity,
            mutableRealm: MutableRealm
        ): StoryEntity {
            // UpdatePolicy.ALL updates a story that already has the same primary key instead of
            // failing on the duplicate.
            return mutableRealm.copyToRealm(storyEntity, updatePolicy = UpdatePolicy.ALL)
        }
    }
}

/*
 * Stores, looks up and removes the related-stories list saved for one story, as
 * StoryRelatedStoriesSectionItemsEntity objects matched by storyId. A lookup queries the Realm
 * instance directly. Saving and deleting each wrap a private companion helper in a suspending
 * realm.write transaction and hand it the transaction's MutableRealm. Deletion takes a
 * GetStoryRelatedStoriesInputData but reads only its storyId. Any exception raised during deletion
 * is logged as a warning and swallowed, so callers cannot tell that a delete failed.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.datasource.RelatedStoriesDataSource.GetStoryRelatedStoriesInputData

internal class RelatedStoriesRepository(private val realm: Realm) {

    fun getStoryRelatedStoriesSectionItems(
        storyId: String
    ): StoryRelatedStoriesSectionItemsEntity? {
        // Returns the first entity for this storyId, or null when none is stored.
        return realm.query<StoryRelatedStoriesSectionItemsEntity>("storyId = $0", storyId).first().find()
    }

    suspend fun deleteStoryRelatedStories(inputData: GetStoryRelatedStoriesInputData) {
        realm.write {
            deleteStoryRelatedStoriesEntity(
                inputData = inputData,
                mutableRealm = this
            )
        }
    }

    suspend fun saveStoryRelatedStories(
        storiesSectionItemsEntity: StoryRelatedStoriesSectionItemsEntity
    ): StoryRelatedStoriesSectionItemsEntity {
        return realm.write {
            copyStoryRelatedStoriesEntity(
                storiesSectionItemsEntity = storiesSectionItemsEntity,
                mutableRealm = this
            )
        }
    }

    companion object {

        /**
         * Removes every entity whose storyId equals inputData.storyId, so several rows saved for
         * one story are all deleted. Because the catch does not rethrow, a failure partway through
         * leaves the deletions already made in the open transaction, and realm.write commits them.
         */
        private fun deleteStoryRelatedStoriesEntity(
            inputData: GetStoryRelatedStoriesInputData,
            mutableRealm: MutableRealm
        ) {
            try {
                val storyRelatedStoriesSectionItemsEntities = mutableRealm
                    .query<StoryRelatedStoriesSectionItemsEntity>("storyId = $0", inputData.storyId).find()
                storyRelatedStoriesSectionItemsEntities.forEach { currentStoryRelatedStoriesSectionItemsEntity ->
                    currentStoryRelatedStoriesSectionItemsEntity.deleteEntity(mutableRealm)
                }
            } catch (e: Exception) {
                Logger.warning(
                    "Data Manager: There was a problem deleting StoryRelatedStoriesSectionItemsEntity entity for storyId=${inputData.storyId}. " +
                            "$e",
                    context = LogContext("RelatedStoriesRepository.kt", "deleteStoryRelatedStories", 33)
                )
            }
        }

        private fun copyStoryRelatedStoriesEntity(
            storiesSectionItemsEntity: StoryRelatedStoriesSectionItemsEntity,
            mutableRealm: MutableRealm
        ): StoryRelatedStoriesSectionItemsEntity {
            // UpdatePolicy.ALL turns the copy into an upsert: an object with a matching primary
            // key is updated in place rather than causing an error. The returned object is the
            // managed instance from this transaction.
            return mutableRealm.copyToRealm(storiesSectionItemsEntity, updatePolicy = UpdatePolicy.ALL)
        }
    }
}

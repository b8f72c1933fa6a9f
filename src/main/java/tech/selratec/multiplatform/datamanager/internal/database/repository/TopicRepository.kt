/*
 * Looks up TopicEntity objects by a list of ids, and stores, reads and deletes the
 * TopicSectionItemsEntity list for one topicId. Reads query the Realm instance directly. saveTopic
 * and deleteTopic each open a suspending realm.write transaction and pass its MutableRealm to a
 * private companion helper. Deletion problems are written to the log as warnings instead of being
 * thrown.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity

internal class TopicRepository(private val realm: Realm) {

    fun getTopicsByIds(topicIds: List<String>): List<TopicEntity> {
        // Returns early on an empty list, because otherwise the joined query text below would be
        // empty.
        if (topicIds.isEmpty()) {
            return emptyList()
        }
        // Ids are passed as query arguments ($0, $1, ...) instead of being inserted into the query text
        val queryString = topicIds.indices.joinToString(separator = " OR ") { "id = \$$it" }
        // The spread passes each id as the argument for its placeholder. The results are not
        // reordered to follow topicIds. A duplicate id only repeats a clause, so each matching
        // topic still appears once.
        return realm.query<TopicEntity>(queryString, *topicIds.toTypedArray()).find()
    }

    fun getTopicSectionItems(topicId: String): TopicSectionItemsEntity? {
        // Returns the first section-items entity for this topicId, or null when none exists.
        return realm.query<TopicSectionItemsEntity>("topicId = $0", topicId).first().find()
    }

    suspend fun deleteTopic(topicSectionItemsEntity: TopicSectionItemsEntity) {
        realm.write {
            deleteTopicEntity(
                topicSectionItemsEntity = topicSectionItemsEntity,
                mutableRealm = this
            )
        }
    }

    suspend fun saveTopic(topicSectionItemsEntity: TopicSectionItemsEntity): TopicSectionItemsEntity {
        return realm.write {
            copyTopicEntity(topicSectionItemsEntity = topicSectionItemsEntity, mutableRealm = this)
        }
    }

    companion object {
        /**
         * Queries by the argument's topicId and deletes every match, not just the passed instance.
         * If an error is caught partway through, the deletions made before it remain in the
         * transaction, which then commits.
         */
        private fun deleteTopicEntity(
            topicSectionItemsEntity: TopicSectionItemsEntity,
            mutableRealm: MutableRealm
        ) {
            try {
                val topicSectionItemsEntities =
                    mutableRealm.query<TopicSectionItemsEntity>("topicId = $0", topicSectionItemsEntity.topicId)
                        .find()
                topicSectionItemsEntities.forEach { currentTopicSectionItemsEntity ->
                    currentTopicSectionItemsEntity.deleteEntity(mutableRealm)
                }
            } catch (e: Exception) {
                Logger.warning(
                    "Data Manager: There was a problem deleting TopicSectionItemsEntity entity for topicId=${topicSectionItemsEntity.topicId}. " +
                            "$e",
                    context = LogContext("TopicRepository.kt", "deleteTopic", 100)
                )
            }
        }

        private fun copyTopicEntity(
            topicSectionItemsEntity: TopicSectionItemsEntity,
            mutableRealm: MutableRealm
        ): TopicSectionItemsEntity {
            // Upserts the entity: with UpdatePolicy.ALL, an existing object that has the same
            // primary key is overwritten. The managed result is returned to saveTopic.
            return mutableRealm.copyToRealm(topicSectionItemsEntity, updatePolicy = UpdatePolicy.ALL)
        }
    }
}

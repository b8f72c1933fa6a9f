/*
 * Reads, saves and deletes PhraseSectionItemsEntity objects in a Realm database, matched by their
 * phrase string. Reads query the Realm instance directly. Saving and deleting each run inside a
 * suspending realm.write transaction, which passes its MutableRealm to a private companion helper.
 * A delete error is caught and logged as a warning, not rethrown, so deletePhrase returns normally
 * even when the delete fails.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.logging.LogContext
import app.logging.Logger
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity

internal class PhraseRepository(private val realm: Realm) {

    fun getPhraseSectionItems(phrase: String): PhraseSectionItemsEntity? {
        // first() limits the query to one match, and find() returns null when no entity has this
        // phrase.
        return realm.query<PhraseSectionItemsEntity>("phrase = $0", phrase).first().find()
    }

    suspend fun deletePhrase(phraseSectionItemsEntity: PhraseSectionItemsEntity) {
        realm.write {
            deletePhraseEntity(phraseSectionItemsEntity = phraseSectionItemsEntity, mutableRealm = this)
        }
    }

    suspend fun savePhrase(phraseSectionItemsEntity: PhraseSectionItemsEntity): PhraseSectionItemsEntity {
        return realm.write {
            copyPhraseEntity(phraseSectionItemsEntity = phraseSectionItemsEntity, mutableRealm = this)
        }
    }

    companion object {

        /**
         * Deletes every stored entity with the same phrase, not only the passed object, so
         * repeated phrase rows are cleared too. If an exception stops the loop partway, the
         * earlier deletions stay in the surrounding transaction, which still commits.
         */
        private fun deletePhraseEntity(
            phraseSectionItemsEntity: PhraseSectionItemsEntity,
            mutableRealm: MutableRealm
        ) {
            try {
                val phraseSectionItemsEntities =
                    mutableRealm.query<PhraseSectionItemsEntity>("phrase = $0", phraseSectionItemsEntity.phrase).find()
                phraseSectionItemsEntities.forEach { currentPhraseSectionItemsEntity ->
                    currentPhraseSectionItemsEntity.deleteEntity(mutableRealm)
                }
            } catch (e: Exception) {
                Logger.warning(
                    "Data Manager: There was a problem deleting PhraseSectionItemsEntity entity for phrase=${phraseSectionItemsEntity.phrase}. " +
                            "$e",
                    context = LogContext("PhrasesRepository.kt", "deletePhrase", 32)
                )
            }
        }

        private fun copyPhraseEntity(
            phraseSectionItemsEntity: PhraseSectionItemsEntity,
            mutableRealm: MutableRealm
        ): PhraseSectionItemsEntity {
            // With UpdatePolicy.ALL, copyToRealm overwrites an existing object that has the same
            // primary key instead of failing. The managed copy is what savePhrase returns.
            return mutableRealm.copyToRealm(phraseSectionItemsEntity, updatePolicy = UpdatePolicy.ALL)
        }
    }
}

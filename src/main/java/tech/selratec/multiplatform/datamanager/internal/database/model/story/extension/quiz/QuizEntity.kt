/*
 * Stores a quiz as an embedded Realm object: a result type string plus question and answer lists,
 * all starting empty.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

// QUIZ
class QuizEntity : RealmEntity, EmbeddedRealmObject {
    var resultType: String = ""
    var questions: RealmList<QuestionEntity> = realmListOf()
    var answers: RealmList<AnswerEntity> = realmListOf()

    /**
     * Deletes this object through the writable Realm passed in, so it can only run inside a write
     * transaction.
     */
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }
}

/*
 * Stores one quiz question as an embedded Realm object: its identifiers and text, an optional
 * explanation, a list of choices, and optional image or other media for both the question and its
 * explanation. deleteEntity removes this object through the given MutableRealm, so it runs inside
 * a write transaction.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.ImageMediaEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media.OtherMediaEntity

public class QuestionEntity : RealmEntity, EmbeddedRealmObject {
    override fun deleteEntity(realm: MutableRealm) {
        realm.delete(this)
    }

    public var uuid: String = ""

    public var type: String = ""

    public var text: String = ""

    public var explanationCaption: String? = null

    public var explanationText: String? = null

    /**
     * Starts as an empty list rather than null, so choices can be appended without a null check.
     */
    public var choices: RealmList<ChoiceEntity> = realmListOf()

    public var image: ImageMediaEntity? = null

    public var other: OtherMediaEntity? = null

    public var explanationImage: ImageMediaEntity? = null

    public var explanationOther: OtherMediaEntity? = null
}

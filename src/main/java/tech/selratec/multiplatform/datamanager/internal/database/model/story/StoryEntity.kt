/*
 * Stores one full story as a top-level Realm object keyed by its id. Content parts, extensions,
 * image, license, extra titles, flags and sources are owned by the story and go when it is
 * deleted. Authors and topics are only referenced.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Clock
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.other.OtherEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuizEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.selritia.SelriTiaEntity

/**
 * A stored story, kept by its id. Authors and topics are stored objects of their own, shared with
 * other stories and lists; everything else belongs to the story.
 */
open class StoryEntity : CacheRecord, RealmObject {
    /**
     * The primary key, so storing a story with an id already present replaces or clashes with the
     * stored one.
     */
    @PrimaryKey
    var id: String = ""

    var websiteSpaceUUID: String = ""

    var contentSpaceId: String = ""

    var kind: String = ""

    var externalUrl: String? = null

    var canonicalUrl: String = ""

    /**
     * Defaults to 0L, not null, while modifiedAt uses null for a missing date.
     */
    var createdAt: Long = 0L

    var modifiedAt: Long? = null

    var sources: RealmList<SourceEntity> = realmListOf()

    var topics: RealmList<TopicEntity> = realmListOf()

    var license: LicenseEntity? = null

    var title: String = ""

    var extraTitles: RealmList<ExtraTitleEntity> = realmListOf()

    var image: ImageEntity? = null

    var authors: RealmList<AuthorEntity> = realmListOf()

    /**
     * Content parts, each holding its blocks, all owned by this story.
     */
    var content: RealmList<ContentEntity> = realmListOf()

    var flags: RealmList<FlagEntity> = realmListOf()

    var quizExtensions: RealmList<QuizEntity> = realmListOf()

    var otherExtensions: RealmList<OtherEntity> = realmListOf()

    var selriTiaExtension: SelriTiaEntity? = null

    /**
     * Set from the clock when the object is constructed.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Deletes every owned child before the story itself. Authors and topics are not touched here,
     * so other stories and lists keep theirs. The parameter is the open write transaction.
     */
    override fun deleteEntity(realmEntity: MutableRealm) {
        deleteEntities(realmEntity, sources)
        license?.deleteEntity(realmEntity)
        deleteEntities(realmEntity, extraTitles)
        image?.deleteEntity(realmEntity)
        deleteEntities(realmEntity, content)
        deleteEntities(realmEntity, flags)
        deleteEntities(realmEntity, quizExtensions)
        deleteEntities(realmEntity, otherExtensions)
        selriTiaExtension?.deleteEntity(realmEntity)
        realmEntity.delete(this)
    }
}

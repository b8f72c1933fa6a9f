/*
 * Stores one story as a list shows it, embedded in the list record that owns it. The secondary
 * constructor fills every field and builds the id. deleteEntity removes the objects this item owns
 * but leaves authors and topics alone. Authors and topics are stored objects shared with other
 * records.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.list

import entity.CacheRecord
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import kotlinx.datetime.Clock
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ImageEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.SourceEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity

/**
 * A story as a list shows it, stored inside its list. The id joins the story id with the widget
 * that listed it.
 */
open class SectionItemEntity() : CacheRecord, EmbeddedRealmObject {
    /**
     * Built in the secondary constructor; the no-argument constructor leaves it empty.
     */
    var id: String = ""

    var storyId: String = ""

    var websiteSpaceUUID: String = ""

    var title: String = ""

    var canonicalUrl: String = ""

    var externalUrl: String? = null

    var kind: String = ""

    /**
     * Plain strings kept inside this object, so deleteEntity needs no step for them.
     */
    var flags: RealmList<String> = realmListOf()

    var license: LicenseEntity? = null

    var prefix: String? = null

    var alternativeTeasers: RealmList<AlternativeTeaserEntity> = realmListOf()

    var lead: String? = null

    var extraTitles: RealmList<ExtraTitleEntity> = realmListOf()

    var authors: RealmList<AuthorEntity> = realmListOf()

    /**
     * Nullable, unlike the title and URLs; a missing date stays null, not 0.
     */
    var modificationDate: Long? = null

    var creationDate: Long? = null

    var image: ImageEntity? = null

    var sources: RealmList<SourceEntity> = realmListOf()

    var topics: RealmList<TopicEntity> = realmListOf()

    /**
     * Taken from the clock when the object is constructed, so an item made and stored later still
     * carries its construction time.
     */
    override var updatedAt: Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Calls the no-argument constructor first, so every field starts at its default and is then
     * overwritten. The ids and websiteSpaceUUID accept null; the other strings and the lists must
     * be given.
     */
    constructor(
        storyId: String?,
        websiteSpaceUUID: String?,
        widgetName: String?,
        title: String,
        canonicalUrl: String,
        externalUrl: String?,
        kind: String,
        flags: RealmList<String>,
        license: LicenseEntity?,
        prefix: String?,
        alternativeTeasers: RealmList<AlternativeTeaserEntity>,
        lead: String?,
        extraTitles: RealmList<ExtraTitleEntity>,
        authors: RealmList<AuthorEntity>,
        modificationDate: Long?,
        creationDate: Long?,
        image: ImageEntity?,
        sources: RealmList<SourceEntity>,
        topics: RealmList<TopicEntity>,
    ) : this() {
        // Joins the two parts with no separator. For example, storyId "s1" and widgetName "top"
        // give "s1top". Null parts count as empty, so null and null give "".
        this.id = "${storyId.orEmpty()}${widgetName.orEmpty()}"
        // Null becomes an empty string, matching the non-null field.
        this.storyId = storyId.orEmpty()
        this.websiteSpaceUUID = websiteSpaceUUID.orEmpty()
        this.title = title
        this.canonicalUrl = canonicalUrl
        this.externalUrl = externalUrl
        this.kind = kind
        this.flags = flags
        this.license = license
        this.prefix = prefix
        this.alternativeTeasers = alternativeTeasers
        this.lead = lead
        this.extraTitles = extraTitles
        this.authors = authors
        this.modificationDate = modificationDate
        this.creationDate = creationDate
        this.image = image
        this.sources = sources
        this.topics = topics
    }

    /**
     * Deletes the license, teasers, extra titles, image and sources, then the item itself. Authors
     * and topics are not deleted, since other stories and lists may still refer to them.
     */
    override fun deleteEntity(realm: MutableRealm) {
        license?.deleteEntity(realm)
        deleteEntities(realm, alternativeTeasers)
        deleteEntities(realm, extraTitles)
        image?.deleteEntity(realm)
        deleteEntities(realm, sources)
        realm.delete(this)
    }
}

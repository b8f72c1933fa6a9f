/*
 * Stores one content part of a story, embedded in it, with ten lists that each hold a single block
 * type. The part's reading order is not held by any list. It comes only from each block's index,
 * so a reader has to merge the ten lists and sort them by index. Deleting the part passes each
 * list to deleteEntities, then deletes the part.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story

import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.EmbedBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.GroupBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.HeadingBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ImageBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.OrderedListBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ParagraphBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.PreformattedBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.SlotBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.TableBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.UnorderedListBlockEntity

/**
 * One content part of a story (its role and blocks). Realm lists hold one type each, so the blocks
 * are kept per type, each with its index in the part.
 */
open class ContentEntity : RealmEntity, EmbeddedRealmObject {
    /**
     * The part's own position within the story, separate from the index each block holds within
     * the part.
     */
    var index: Int = 0

    var code: String = ""

    var name: String = ""

    /**
     * Holds only the embed blocks. With the lists below it, every block of the part sits in the
     * list for its type. For example, a heading at index 0, a paragraph at 1 and an image at 2
     * land in headingBlocks, paragraphBlocks and imageBlocks.
     */
    var embedBlocks: RealmList<EmbedBlockEntity> = realmListOf()

    var groupBlocks: RealmList<GroupBlockEntity> = realmListOf()

    var headingBlocks: RealmList<HeadingBlockEntity> = realmListOf()

    var imageBlocks: RealmList<ImageBlockEntity> = realmListOf()

    var orderedListBlocks: RealmList<OrderedListBlockEntity> = realmListOf()

    var unorderedListBlocks: RealmList<UnorderedListBlockEntity> = realmListOf()

    var paragraphBlocks: RealmList<ParagraphBlockEntity> = realmListOf()

    var preformattedBlocks: RealmList<PreformattedBlockEntity> = realmListOf()

    var slotBlocks: RealmList<SlotBlockEntity> = realmListOf()

    var tableBlocks: RealmList<TableBlockEntity> = realmListOf()

    /**
     * Each of the ten lists is cleared through deleteEntities before this part is deleted, while
     * its fields can still be read. A block type added to the class needs a line here too, or its
     * blocks are not passed to deleteEntities.
     */
    override fun deleteEntity(realm: MutableRealm) {
        deleteEntities(realm, embedBlocks)
        deleteEntities(realm, groupBlocks)
        deleteEntities(realm, headingBlocks)
        deleteEntities(realm, imageBlocks)
        deleteEntities(realm, orderedListBlocks)
        deleteEntities(realm, unorderedListBlocks)
        deleteEntities(realm, paragraphBlocks)
        deleteEntities(realm, preformattedBlocks)
        deleteEntities(realm, slotBlocks)
        deleteEntities(realm, tableBlocks)
        realm.delete(this)
    }
}

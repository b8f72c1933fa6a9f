package selritia.mapper

import app.article.Content
import app.article.ContentBlock
import app.selritia.mapper.EmbedBlockMapper
import app.selritia.mapper.HeadingBlockMapper
import app.selritia.mapper.ImageBlockMapper
import app.selritia.mapper.OrderedListBlockMapper
import app.selritia.mapper.ParagraphBlockMapper
import app.selritia.mapper.SlotBlockMapper
import app.selritia.mapper.TableBlockMapper
import app.selritia.mapper.UnorderedListBlockMapper
import entity.ContentBlockEntity
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.EmbedBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.GroupBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.HeadingBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ImageBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.OrderedListBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.ParagraphBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.SlotBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.TableBlockEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.block.UnorderedListBlockEntity

object ContentEntityMapper : DomainMapper<ContentEntity, Content> {

    override fun toDomain(entity: ContentEntity): Content {

        // buffer temporarily storing group blocks
        var groupBuffer: MutableList<ContentBlock>? = null

        // Any entity kind without a branch below, such as the preformatted blocks that
        // collectBlocks includes, maps to null and is dropped, and is not added to an open group
        // either.
        val blocks = collectBlocks(entity).mapNotNull { blockEntity ->
            val block = when (blockEntity) {
                is EmbedBlockEntity -> EmbedBlockMapper.toDomain(blockEntity)
                is HeadingBlockEntity -> HeadingBlockMapper.toDomain(blockEntity)
                is ImageBlockEntity -> ImageBlockMapper.toDomain(blockEntity)
                is OrderedListBlockEntity -> OrderedListBlockMapper.toDomain(blockEntity)
                is UnorderedListBlockEntity -> UnorderedListBlockMapper.toDomain(blockEntity)
                is ParagraphBlockEntity -> ParagraphBlockMapper.toDomain(blockEntity)
                is SlotBlockEntity -> SlotBlockMapper.toDomain(blockEntity)
                is TableBlockEntity -> TableBlockMapper.toDomain(blockEntity)
                is GroupBlockEntity -> toGroupBlock(blockEntity, groupBuffer).also {
                    // The buffer is replaced only after toGroupBlock has read it, so a groupEnd
                    // consumes the old buffer and then resets it to null, letting the new Group
                    // fall through to the top level; a groupStart leaves a fresh empty buffer, and
                    // any other group type closes the buffer without emitting a Group.
                    groupBuffer = groupStartBuffer(blockEntity)
                }
                else -> null
            }
            // While a buffer is open, each mapped block goes into it and is left out of the top
            // level. Example: sorted [P1, groupStart, I2, P3, groupEnd, H4] gives [P1, Group(I2,
            // P3), H4]; without a closing groupEnd the buffered blocks never appear.
            if (groupBuffer != null && block != null) {
                // The !! is needed because a var captured and changed in the lambda cannot be
                // smart-cast to non-null.
                groupBuffer!! += block
                null
            } else {
                block
            }
        }

        return Content(
            code = entity.code,
            name = entity.name,
            blocks = blocks.filterNotNull()
        )
    }

    /**
     * Concatenates the lists kind by kind, then sorts ascending by index; sortWith is stable, so
     * blocks with equal indices keep this kind order.
     */
    private fun collectBlocks(contentEntity: ContentEntity): List<ContentBlockEntity> {
        val blocks = mutableListOf<ContentBlockEntity>().apply {
            addAll(contentEntity.embedBlocks)
            addAll(contentEntity.groupBlocks)
            addAll(contentEntity.headingBlocks)
            addAll(contentEntity.imageBlocks)
            addAll(contentEntity.orderedListBlocks)
            addAll(contentEntity.unorderedListBlocks)
            addAll(contentEntity.paragraphBlocks)
            addAll(contentEntity.preformattedBlocks)
            addAll(contentEntity.slotBlocks)
            addAll(contentEntity.tableBlocks)
        }

        if (blocks.size > 1) {
            blocks.sortWith(BlockIndexComparator())
        }

        return blocks
    }

    /**
     * Builds a Group only for a groupEnd with a non-empty buffer; a groupEnd after an empty group,
     * or with no open buffer, yields null and emits nothing.
     */
    private fun toGroupBlock(blockEntity: GroupBlockEntity, blocks: List<ContentBlock>?): ContentBlock.Group? =
        if (blockEntity.type == "groupEnd" && !blocks.isNullOrEmpty()) {
            ContentBlock.Group(
                alignment = blockEntity.alignment?.let { ContentAlignmentMapper.toDomain(it) },
                name = blockEntity.name,
                blocks = blocks
            )
        } else {
            null
        }

    /**
     * Only a groupStart opens a buffer, so a second groupStart before groupEnd replaces the buffer
     * and the blocks gathered so far are lost.
     */
    private fun groupStartBuffer(blockEntity: GroupBlockEntity) =
        if (blockEntity.type == "groupStart") {
            mutableListOf<ContentBlock>()
        } else {
            null
        }

    private class BlockIndexComparator : Comparator<ContentBlockEntity> {
        override fun compare(first: ContentBlockEntity, second: ContentBlockEntity): Int {
            return compareValues(first.index, second.index)
        }
    }
}

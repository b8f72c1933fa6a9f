/*
 * Flattens a Content into a ContentEntity by copying its role and splitting its blocks into one
 * list per block type, with ten passes over the same block list. Each pass tags blocks with their
 * position in the full list, so the entity can later be read back in order. Embed and image blocks
 * go through mapper objects, and the rest go through imported toEntity extensions.
 */
package entitymapping

import app.entity.mapper.EmbedBlockMapper
import app.entity.mapper.ImageBlockMapper
import app.entity.mapper.toEntity
import app.news.ContentBlock.EmbedBlock
import app.news.ContentBlock.GroupBlock
import app.news.ContentBlock.HeadingBlock
import app.news.ContentBlock.ImageBlock
import app.news.ContentBlock.OrderedListBlock
import app.news.ContentBlock.ParagraphBlock
import app.news.ContentBlock.PreformattedBlock
import app.news.ContentBlock.SlotBlock
import app.news.ContentBlock.TableBlock
import app.news.ContentBlock.UnorderedListBlock
import app.news.Content
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity

/**
 * index is this content's own position. Each block keeps its position in the full content.blocks
 * list, not within its type's list. For example, blocks [Paragraph, Image, Paragraph] give
 * paragraph indices 0 and 2 and image index 1. Merging all type lists by index restores reading
 * order.
 */
fun Content.toEntity(index: Int): ContentEntity {
    // Inside apply, this is the new entity, so the source is kept under its own name.
    val content = this
    return ContentEntity().apply {
        // A bare index here would be the parameter; this.index targets the entity field.
        this.index = index
        // code and name come from the content's role, not from the content itself.
        code = content.role.code
        name = content.role.name
        // withIndex runs before filter, so blockIndex counts every block. Filtering first would
        // renumber from zero per type and lose the interleaving.
        embedBlocks.addAll(content.blocks.withIndex()
            .filter { (_, block) -> block is EmbedBlock }
            .map { (blockIndex, block) ->
                EmbedBlockMapper.toEntity(block as EmbedBlock, blockIndex)
            })

        // Same pattern per type: for blocks [Heading, Group, Heading], this pass yields one group
        // entity with index 1, and the heading pass gives 0 and 2.
        groupBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is GroupBlock }
            .map { (blockIndex, value) ->
                (value as GroupBlock).toEntity(blockIndex)
            })

        headingBlocks.addAll(content.blocks.withIndex()
            .filter { (_, block) -> block is HeadingBlock }
            .map { (blockIndex, value) ->
                (value as HeadingBlock).toEntity(blockIndex)
            })

        // The cast cannot fail, since the filter above kept only ImageBlock values; the same holds
        // in every pass.
        imageBlocks.addAll(content.blocks.withIndex()
            .filter { (_, block) -> block is ImageBlock }
            .map { (blockIndex, value) ->
                ImageBlockMapper.toEntity(value as ImageBlock, blockIndex)
            })


        orderedListBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is OrderedListBlock }
            .map { (blockIndex, block) ->
                (block as OrderedListBlock).toEntity(blockIndex)
            })

        unorderedListBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is UnorderedListBlock }
            .map { (blockIndex, block) ->
                (block as UnorderedListBlock).toEntity(blockIndex)
            })

        // Order within each type list follows block order, because withIndex and filter both
        // preserve it.
        paragraphBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is ParagraphBlock }
            .map { (blockIndex, block) ->
                (block as ParagraphBlock).toEntity(blockIndex)
            })

        preformattedBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is PreformattedBlock }
            .map { (blockIndex, block) ->
                (block as PreformattedBlock).toEntity(blockIndex)
            })

        // A block whose type matches none of the ten passes is not stored.
        slotBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is SlotBlock }
            .map { (blockIndex, block) ->
                (block as SlotBlock).toEntity(blockIndex)
            })

        tableBlocks.addAll(content.blocks.withIndex()
            .filter { (_, value) -> value is TableBlock }
            .map { (blockIndex, block) ->
                (block as TableBlock).toEntity(blockIndex)
            })
    }
}

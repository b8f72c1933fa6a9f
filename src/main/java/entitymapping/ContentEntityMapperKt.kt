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
 * index is this content's own position. Each block keeps its position in the full story.blocks
 * list, not within its type's list. For example, blocks [Paragraph, Image, Paragraph] give
 * paragraph indices 0 and 2 and image index 1. Merging all type lists by index restores reading
 * order.
 */
fun Content.toEntity(index: Int): ContentEntity {
    val story = this
    return ContentEntity().apply {
        this.index = index
        code = story.role.code
        name = story.role.name
        // withIndex runs before filter, so index2 counts every block. Filtering first would
        // renumber from zero per type and lose the interleaving.
        embedBlocks.addAll(story.blocks.withIndex()
            .filter { (_, block) -> block is EmbedBlock }
            .map { (index2, block) ->
                EmbedBlockMapper.toEntity(block as EmbedBlock, index2)
            })

        // Each type takes a separate pass over all blocks. Block types with no pass here are not
        // stored. Empty blocks give empty lists.
        groupBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is GroupBlock }
            .map { (index2, value) ->
                (value as GroupBlock).toEntity(index2)
            })

        headingBlocks.addAll(story.blocks.withIndex()
            .filter { (_, block) -> block is HeadingBlock }
            .map { (index2, value) ->
                (value as HeadingBlock).toEntity(index2)
            })

        imageBlocks.addAll(story.blocks.withIndex()
            .filter { (_, block) -> block is ImageBlock }
            .map { (index2, value) ->
                ImageBlockMapper.toEntity(value as ImageBlock, index2)
            })


        orderedListBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is OrderedListBlock }
            .map { (index2, block) ->
                (block as OrderedListBlock).toEntity(index2)
            })

        unorderedListBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is UnorderedListBlock }
            .map { (index2, block) ->
                (block as UnorderedListBlock).toEntity(index2)
            })

        paragraphBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is ParagraphBlock }
            .map { (index2, block) ->
                (block as ParagraphBlock).toEntity(index2)
            })

        preformattedBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is PreformattedBlock }
            .map { (index2, block) ->
                (block as PreformattedBlock).toEntity(index2)
            })

        slotBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is SlotBlock }
            .map { (index2, block) ->
                (block as SlotBlock).toEntity(index2)
            })

        tableBlocks.addAll(story.blocks.withIndex()
            .filter { (_, value) -> value is TableBlock }
            .map { (index2, block) ->
                (block as TableBlock).toEntity(index2)
            })
    }
}

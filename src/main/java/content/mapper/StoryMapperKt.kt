/*
 * Maps a content fragment to the domain Content. Each block is dispatched on its GraphQL
 * __typename to the matching typed fragment and converted to a ContentBlock, and blocks that
 * cannot be mapped are dropped. The role and alignment enums are translated to domain types. Embed
 * and image blocks reuse the embed and image mappers, so their nested data follows those rules.
 */
package content.mapper

import app.adapter.ContentFragment
import app.news.Content
import app.news.ContentBlock
import app.news.Role
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum
import tech.selratec.multiplatform.api.model.story.BlockType
import tech.selratec.multiplatform.api.model.story.ContentAlignment

internal fun ContentFragment.toDomain(): Content {
    // mapNotNull drops any block that maps to null. This happens for an unrecognised typename, a
    // missing typed fragment or an image block without a String url, so the result may hold fewer
    // blocks than the fragment.
    return Content(
        blocks = blocks.mapNotNull { it.toDomain() },
        role = role.toDomain()
    )
}

internal fun ContentFragment.Block.toDomain(): ContentBlock? {
    // When fromTypeName gives null, the whole block maps to null. The when is used as a value, so
    // it must cover every BlockType, and it needs no else branch.
    return BlockType.fromTypeName(__typename)?.let {
        when (it) {
            BlockType.PARAGRAPH -> {
                // Each branch reads only the fragment that matches the typename. If that fragment
                // is null, the block maps to null instead of failing.
                paragraphBlockFragment?.let { fragment ->
                    ContentBlock.ParagraphBlock(
                        text = fragment.text,
                        type = fragment.type
                    )
                }
            }
            BlockType.HEADING -> {
                headingBlockFragment?.let { fragment ->
                    ContentBlock.HeadingBlock(
                        type = fragment.type,
                        level = fragment.level,
                        text = fragment.text
                    )
                }
            }
            BlockType.EMBED -> {
                // The nested embed is optional and stays null when absent. A present embed whose
                // image has no String url keeps a null image.
                embedBlockFragment?.let { fragment ->
                    ContentBlock.EmbedBlock(
                        alignment = fragment.alignment.toDomain(),
                        description = fragment.description,
                        embed = fragment.embed?.toDomain(),
                        title = fragment.title,
                        type = fragment.type
                    )
                }
            }
            BlockType.GROUP -> {
                groupBlockFragment?.let { fragment ->
                    ContentBlock.GroupBlock(
                        type = fragment.type,
                        alignment = fragment.alignment.toDomain(),
                        name = fragment.name
                    )
                }
            }
            BlockType.IMAGE -> {
                imageBlockFragment?.let { fragment ->
                    ContentBlock.ImageBlock(
                        url = fragment.url as? String ?: return null,
                        targetUrl = fragment.link?.url as? String,
                        type = fragment.type,
                        alt = fragment.alt,
                        alignment = fragment.alignment.toDomain(),
                        description = fragment.description,
                        image = fragment.image?.imageFragment?.toDomain(
                            caption = null,
                            croppedImageUrl = fragment.url as? String,
                            croppedImageHeight = fragment.crop?.height,
                            croppedImageWidth = fragment.crop?.width
                        ),
                        roles = fragment.roles,
                        title = fragment.title
                    )
                }
            }
            BlockType.ORDERED_LIST -> {
                orderedListBlockFragment?.let { fragment ->
                    ContentBlock.OrderedListBlock(
                        entries = fragment.entries,
                        type = fragment.type
                    )
                }
            }
            BlockType.PREFORMATTED -> {
                preformattedBlockFragment?.let { fragment ->
                    ContentBlock.PreformattedBlock(
                        text = fragment.text,
                        type = fragment.type
                    )
                }
            }
            BlockType.SLOT -> {
                // Slot data that is not a map becomes null. Kind is optional and maps to its code.
                slotBlockFragment?.let { fragment ->
                    ContentBlock.SlotBlock(
                        type = fragment.type,
                        alignment = fragment.alignment.toDomain(),
                        data = fragment.data as? Map<String, Any>,
                        kind = fragment.kind?.code
                    )
                }
            }
            BlockType.TABLE -> {
                // Rows keep their order, one domain row per fragment row.
                tableBlockFragment?.let { fragment ->
                    ContentBlock.TableBlock(
                        type = fragment.type,
                        rows = fragment.rows.map { row -> row.toDomain() }
                    )
                }
            }
            BlockType.UNORDERED_LIST -> {
                unorderedListBlockFragment?.let { fragment ->
                    ContentBlock.UnorderedListBlock(
                        entries = fragment.entries,
                        type = fragment.type
                    )
                }
            }
        }
    }
}

internal fun ContentFragment.Role.toDomain(): Role = Role(
    code = this.code,
    name = this.name
)

/**
 * The when is exhaustive over the enum, so a new constant fails compilation here until it is
 * mapped. UNKNOWN__ becomes ContentAlignment.UNKNOWN.
 */
internal fun ContentElementAlignmentEnum.toDomain(): ContentAlignment {
    return when (this) {
        ContentElementAlignmentEnum.CENTER -> ContentAlignment.CENTER
        ContentElementAlignmentEnum.LEFT -> ContentAlignment.LEFT
        ContentElementAlignmentEnum.RIGHT -> ContentAlignment.RIGHT
        ContentElementAlignmentEnum.UNKNOWN__ -> ContentAlignment.UNKNOWN
    }
}

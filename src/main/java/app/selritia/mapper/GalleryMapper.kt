/*
 * Rebuilds gallery content as one flat list of blocks. Only contents coded as gallery are read,
 * and their blocks are split into sections at each heading. Each heading becomes a numbered
 * gallery header, and each section is reordered so its header leads, media follows and any other
 * block comes last.
 */
package app.selritia.mapper

import app.article.Content
import app.article.ContentBlock
import mapper.DomainMapper

internal object GalleryMapper : DomainMapper<List<Content>, List<ContentBlock>> {
    /**
     * Ranks a header as -1, image, video and embed as 0, and anything else as 1; since sortedWith
     * is stable, blocks of equal rank keep their original order.
     */
    private class BlockOrderComparator : Comparator<ContentBlock> {
        override fun compare(block1: ContentBlock, block2: ContentBlock): Int {
            val weight1 = when (block1) {
                is ContentBlock.GalleryHeader -> -1
                is ContentBlock.Image, is ContentBlock.MvpVideo, is ContentBlock.Embed -> 0
                else -> 1
            }

            val weight2 = when (block2) {
                is ContentBlock.GalleryHeader -> -1
                is ContentBlock.Image, is ContentBlock.MvpVideo, is ContentBlock.Embed -> 0
                else -> 1
            }

            return compareValues(weight1, weight2)
        }
    }

    private fun List<Content>.countBlocks(): Int =
        fold(0) { acc, content ->
            acc + content.blocks.count { block ->
                block is ContentBlock.Image ||
                    block is ContentBlock.MvpVideo ||
                    block is ContentBlock.Embed
            }
        }

    override fun toDomain(contents: List<Content>): List<ContentBlock> {
        return buildList {
            val galleryBlocks = contents.filter { content ->
                content.code == "gallery"
            }

            // The total of image, video and embed blocks across all gallery contents; every header
            // carries this same total, not a per-section count.
            val blockCount = galleryBlocks.countBlocks()

            val sections = mutableListOf<List<ContentBlock>>()
            var currentSection = mutableListOf<ContentBlock>()
            var sectionIndex = 0

            // split the blocks into sections, each heading starting a new section as a gallery header
            galleryBlocks
                .flatMap(Content::blocks)
                .forEach { block ->
                    when (block) {
                        is ContentBlock.Heading -> {
                            // The blocks seen before the first heading form a section of their
                            // own, which is empty when the gallery starts with a heading.
                            sections.add(currentSection)
                            currentSection = mutableListOf()
                            currentSection.add(
                                ContentBlock.GalleryHeader(
                                    block.text,
                                    ++sectionIndex,
                                    blockCount,
                                ),
                            )
                        }

                        else -> currentSection.add(block)
                    }
                }

            sections.add(currentSection)

            // Example: image A, paragraph P, heading H, paragraph Q, image B gives sections [A, P]
            // and [header H 1 of 2, Q, B], flattened to A, P, header, B, Q.
            sections.forEach {
                addAll(it.sortedWith(BlockOrderComparator()))
            }
        }
    }
}

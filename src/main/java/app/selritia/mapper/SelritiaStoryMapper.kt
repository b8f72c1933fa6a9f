/*
 * Builds the full block list of a story. Its contents are sorted by index and mapped, and the
 * first content's blocks come first. The gallery blocks built from all contents follow, then
 * extras chosen by the story kind.
 */
package app.selritia.mapper

import app.article.ArticleType
import app.article.Content
import app.article.ContentBlock
import app.selritia.SelritiaConfig
import mapper.DomainMapper
import selritia.mapper.ContentEntityMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.story.ContentEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity

internal class SelritiaStoryMapper(
    private val selritiaConfig: SelritiaConfig,
) : DomainMapper<StoryEntity, List<ContentBlock>> {
    override fun toDomain(entity: StoryEntity): List<ContentBlock> =
        buildList {
            val contents = entity.contents

            // With no contents the result is empty, so a selritia then gets no share link either.
            if (contents.isNotEmpty()) {
                // process the first content always first, then to the rest
                addAll(contents.first().blocks)
                // GalleryMapper gets the whole list, the first content included, and only reads
                // those coded as gallery.
                addAll(GalleryMapper.toDomain(contents))

                // A listicle appends the blocks of every content after the first; a selritia
                // appends its share link when one is found; any other kind adds nothing more.
                when (entity.kind) {
                    ArticleType.Listicle.code -> addAll(
                        contents.drop(1)
                            .flatMap { it.blocks },
                    )

                    ArticleType.SelriTia.code -> ShareLinkMapper(selritiaConfig).toDomain(entity)
                        ?.let(::add)
                }
            }
        }

    private class ContentIndexComparator : Comparator<ContentEntity> {
        override fun compare(content1: ContentEntity, content2: ContentEntity) =
            compareValues(content1.index, content2.index)
    }

    private val StoryEntity.contents: List<Content>
        get() = content
            .sortedWith(ContentIndexComparator())
            .map(ContentEntityMapper::toDomain)
}

/*
 * Builds a section list item from a story, copying most fields as they are and reducing each flag
 * to its code string.
 */
package app.article

import app.section.AlternativeTeaser
import app.section.SectionItem

fun Story.toSectionItem(): SectionItem {
    // Three arguments are passed by position as null, an empty teaser list and null. extraTitles
    // is always empty, and blocks, extensions and header are not copied.
    return SectionItem(
        id = this.id,
        websiteSpaceUUID = this.websiteSpaceUUID,
        title = this.title,
        canonicalUrl = this.canonicalUrl,
        externalUrl = this.externalUrl,
        kind = this.kind,
        flags = this.flags.map { it.code },
        license = this.license,
        null,
        emptyList<AlternativeTeaser>(),
        null,
        extraTitles = (emptyList<ExtraTitle>()),
        authors = this.authors,
        modificationDate = this.modifiedAt,
        creationDate = this.createdAt,
        image = this.image,
        sources = this.sources,
        topics = this.topics
    )
}

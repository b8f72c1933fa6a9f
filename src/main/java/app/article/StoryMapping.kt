package app.article

import app.section.AlternativeTeaser
import app.section.SectionItem

fun Story.toSectionItem(): SectionItem {
    // The three unnamed arguments must stay in their positions, ninth to eleventh, to bind. Extra
    // titles are always passed empty, and flags become their codes.
    return SectionItem(
        storyId = this.id,
        websiteSpaceUuid = this.websiteSpaceUUID,
        title = this.title,
        url = this.canonicalUrl,
        externalUrl = this.externalUrl,
        type = this.kind,
        flags = this.flags.map { it.code },
        image = this.license,
        null,
        emptyList<AlternativeTeaser>(),
        null,
        extraTitles = (emptyList<ExtraTitle>()),
        authors = this.authors,
        modifiedAt = this.modifiedAt,
        createdAt = this.createdAt,
        images = this.image,
        imageSources = this.sources,
        topics = this.topics
    )
}

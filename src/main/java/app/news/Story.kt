/*
 * Holds one news story as an immutable value that implements Entity. It groups the story's
 * authors, content blocks, flags, extra titles, related stories, topics, extensions, image and
 * sources.
 */
package app.news

import author.Author
import domainmapping.Entity
import kotlinx.datetime.Instant as DateTime
import topic.TopicRef
import extension.Extension

/**
 * The id overrides Entity's member and may be null. DateTime is kotlinx.datetime Instant under an
 * alias, and data-class equality compares every field, lists included.
 */
data class Story(
    override val id: String?,
    val websiteSpaceUUID: String,
    val contentSpaceId: String,
    val kind: ContentType,
    val authors: List<Author>,
    val content: List<Content>,
    val flags: List<Flag>,
    val externalUrl: String?,
    val mainPublicationPointUrl: String,
    val title: String,
    val extraTitles: List<ExtraTitle>,
    val createdAt: DateTime,
    val modifiedAt: DateTime?,
    val license: License?,
    val stories: List<RelatedStory>,
    val topics: List<TopicRef>,
    val extensions: List<Extension>,
    val image: Image?,
    val sources: List<Source>,
) : Entity

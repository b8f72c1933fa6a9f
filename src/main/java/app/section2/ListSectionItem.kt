/*
 * Holds one entry of a list section as plain data. An entry has a required title, main publication
 * point URL and content kind. It also carries optional identifiers, dates, license and image, and
 * lists of flags, teasers, extra titles, authors, sources and topics.
 */
package app.section2

import app.news.ContentType
import app.news.ExtraTitle
import app.news.Image
import app.news.License
import app.news.Source
import app.news.Topic
import author.Author
import kotlinx.datetime.Instant

data class ListSectionItem(
    val id: String?,
    val websiteSpaceUUID: String?,
    val title: String,
    val mainPublicationPointUrl: String,
    val externalUrl: String?,
    val kind: ContentType,
    val flags: List<String>,
    val license: License?,
    val prefix: String?,
    val alternativeTeasers: List<AlternativeTeaser>,
    val lead: String?,
    val extraTitles: List<ExtraTitle>,
    val authors: List<Author>,
    val modificationDate: Instant?,
    val creationDate: Instant?,
    val image: Image?,
    val sources: List<Source>,
    val topics: List<Topic>
)

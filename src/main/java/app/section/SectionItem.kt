/*
 * Holds one article entry listed in a section, with its links, type, authors, dates, image and
 * topic data.
 */
package app.section

import app.article.ArticleImage
import app.article.ArticleType
import app.article.Author
import app.article.ExtraTitle
import app.article.ImageLicense
import app.article.ImageSource
import app.article.Topic
import kotlinx.datetime.Instant
import io.ktor.http.Url

data class SectionItem(
    val id: String?,
    val websiteSpaceUUID: String?,
    val title: String,
    val canonicalUrl: Url,
    val externalUrl: Url?,
    val kind: ArticleType,
    val flags: List<String>,
    val license: ImageLicense?,
    val prefix: String?,
    val alternativeTeasers: List<AlternativeTeaser>,
    val lead: String?,
    val extraTitles: List<ExtraTitle>,
    val authors: List<Author>,
    val modificationDate: Instant?,
    val creationDate: Instant?,
    val image: ArticleImage?,
    val sources: List<ImageSource>,
    val topics: List<Topic>
) {
    /**
     * Yields the name of the first topic whose code is "category". It is null when no topic
     * matches or the list is empty, and it is recomputed on every read.
     */
    val primaryCategoryName: String?
        get() = topics.firstOrNull { it.code == "category" }?.name
}

package app.article

import io.ktor.http.Url
import tech.selratec.multiplatform.api.model.story.ContentAlignment

/**
 * Base article content block.
 */
sealed class ContentBlock {

    /**
     * Heading block.
     *
     * @property level heading level
     * @property text heading text
     * @property type content block type
     */
    data class Heading(
        val level: Int?,
        val text: String,
        val type: String,
    ) : ContentBlock()

    /**
     * MVP video block.
     *
     * @property videoId video identifier
     * @property imageUrl image url
     */
    data class MvpVideo(
        val videoId: String,
        val imageUrl: Url?,
    ) : ContentBlock()

    /**
     * Unordered list block.
     *
     * @property entries list entries
     * @property type content block type
     */
    data class UnorderedList(
        val entries: List<String>,
        val type: String,
    ) : ContentBlock()

    /**
     * Ordered list block.
     *
     * @property entries list entries
     * @property type content block type
     */
    data class OrderedList(
        val entries: List<String>,
        val type: String,
    ) : ContentBlock()

    /**
     * Paragraph block.
     *
     * @property text paragraph text
     * @property type content block type
     */
    data class Paragraph(
        val text: String,
        val type: String,
    ) : ContentBlock()

    /**
     * Abstract-content block.
     */
    abstract class AbstractBlock protected constructor(
    ) : ContentBlock()

    /**
     * Gallery header block.
     *
     * @property title gallery title
     * @property position slide position
     * @property totalNumber total gallery slide count
     */
    data class GalleryHeader(
        val title: String,
        val position: Int?,
        val totalNumber: Int?,
    ) : ContentBlock()

    /**
     * Group block.
     *
     * @property alignment content alignment
     * @property name group name
     * @property blocks child content blocks
     */
    data class Group(
        val alignment: ContentAlignment?,
        val name: String?,
        val blocks: List<ContentBlock>,
    ) : ContentBlock()

    /**
     * Embed block.
     *
     * @property alignment content alignment
     * @property description embed description
     * @property embed embedded media payload
     * @property title embed title
     * @property type content block type
     */
    data class Embed(
        val alignment: ContentAlignment?,
        val description: String?,
        val embed: app.article.Embed?,
        val title: String?,
        val type: String
    ) : ContentBlock()

    /**
     * Image block.
     *
     * @property alignment content alignment
     * @property alt image alternate text
     * @property description image description
     * @property image image model
     * @property roles image roles
     * @property title image title
     * @property targetUrl image link target url
     * @property type content block type
     * @property url image url
     */
    data class Image(
        val alignment: ContentAlignment?,
        val alt: String?,
        val description: String?,
        val image: ArticleImage?,
        val roles: List<String>?,
        val title: String?,
        val url: Url?,
        val type:String,
        val targetUrl: Url?,
    ) : ContentBlock()

    /**
     * Selritia block.
     *
     * @property url selritia url
     */
    data class Selritia(
        val url: Url,
    ) : ContentBlock()

    /**
     * Slot block.
     *
     * @property alignment content alignment
     * @property kind slot kind
     * @property type content block type
     * @property data slot data
     */
    data class Slot(
        val alignment: ContentAlignment?,
        val kind: String?,
        val type: String,
        val data: Map<String, Any?>?,
    ) : ContentBlock()

    /**
     * Table block.
     *
     * @property rows table rows
     * @property type content block type
     */
    data class Table(
        val rows: List<TableRow>,
        val type: String,
    ) : ContentBlock()
}

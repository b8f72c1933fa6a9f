/*
 * Immutable record describing one article image, with its size, authors, sources and links.
 */
package app.article

import io.ktor.http.Url

/**
 * Only url, authors and sources are required; the other fields accept null.
 */
data class ArticleImage(
    val authors: List<String>,
    val description: String?,
    val height: Int?,
    val name: String?,
    val size: Int?,
    val sources: List<ImageSource>,
    val title: String?,
    val url: Url,
    val originalImageUrl: Url?,
    val width: Int?,
    val caption: String?,
    val licenseNote: String?,
)

/*
 * Immutable author record whose fields, including the content-site id, may each be null.
 */
package app.article

import content.ContentSite
import io.ktor.http.Url

data class Author(
    override val id: String?,
    val name: String?,
    val image: ArticleImage?,
    val url: Url?,
    val tagline: String?,
) : ContentSite

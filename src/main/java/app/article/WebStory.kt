/*
 * Pairs an optional id with a story's original and redirect URLs.
 */
package app.article

import io.ktor.http.Url
import content.ContentSite

data class WebStory(
    override val id: String?,
    val originalUrl: Url,
    val redirectUrl: Url,
) : ContentSite

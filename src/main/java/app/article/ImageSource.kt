/*
 * Describes where an image came from; every field may be null.
 */
package app.article

import io.ktor.http.Url

data class ImageSource(
    val id: String?,
    val name: String?,
    val imageUrl: Url?,
)

/*
 * A closed hierarchy of header variants, so a when over Header is exhaustive once it covers four
 * cases.
 */
package app.article

import io.ktor.http.Url

sealed class Header {
    data class ImageHeader(
        val imageUrl: Url,
        val imageCaption: String?,
        val imageAuthor: String?,
        val imageWidth: Int?,
        val imageHeight: Int?
    ) : Header()

    data class GalleryHeader(
        val imageUrl: Url,
        val size: Int,
        val galleryId: String?,
        val imageCaption: String?,
        val imageWidth: Int?,
        val imageHeight: Int?
    ) : Header()

    data class EmbedHeader(
        val embedDiv: String?,
    ) : Header()

    /**
     * Unlike the image and gallery headers, imageUrl here may be null, while videoId is required.
     */
    data class VideoHeader(
        val videoId: String,
        val imageUrl: Url?
    ) : Header()
}

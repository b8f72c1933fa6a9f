/*
 * Holds an image URL with mutable width and height, plus a fixed target size and type.
 */
package pl.lordator.android.lib.toolkit.domain.provider.model

data class ImageData constructor(
        val url: String? = null,
        var imageWidth: Int = 0,
        var imageHeight: Int = 0,
        val targetSize: Int = 0,
        val type: Int = 0
)

/*
 * Models a media item as either a detailed Image, whose url, size, sources and creators may each
 * be null, or a bare Other with only uuid and type.
 */
package content.model

import io.ktor.http.Url

sealed class MediaItem(
    private val uuid: String,
    private val type: String,
) {

    data class Image(
        private val uuid: String,
        val type: String,
        val url: Url?,
        val size: Size?,
        val contentSources: List<ContentSource>?,
        val creators: List<Creator>?,
    ) : MediaItem(uuid, type)

    data class Other(
        private val uuid: String,
        private val type: String
    ) : MediaItem(uuid, type)
}

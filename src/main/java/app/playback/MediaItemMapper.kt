/*
 * Converts a Media3 MediaItem into the app's player item and, through it, into analytics data.
 * toAnalyticsData first builds the item with the controller, so the item carries the live playback
 * position, and then passes it to toAudioPlayerData. Standard MediaMetadata fields supply most
 * values, and the metadata extras supply fields the standard metadata lacks or take precedence
 * over them.
 */
package app.playback

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import audio.analytics.AudioPlayerAnalyticsData
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts a [MediaItem] to an [AudioPlayerAnalyticsData] object.
 *
 * @param controller The MediaController used to get playback position
 * @return AudioPlayerAnalyticsData containing analytics data
 */
fun MediaItem.toAnalyticsData(controller: MediaController): AudioPlayerAnalyticsData =
    toEvroLioAudioPlayerItem(controller).toAudioPlayerData(controller)


/**
 * Converts a [MediaItem] to a [EvroLioAudioPlayerItem], reading additional fields
 * from the metadata extras and the playback position from [controller] when given.
 */
fun MediaItem.toEvroLioAudioPlayerItem(controller: MediaController? = null) =
    with(mediaMetadata) {
        val mediaId = this@toEvroLioAudioPlayerItem.mediaId
        // The "audioTitle" extra takes precedence over the standard metadata title, and either
        // value is trimmed.
        val audioTitle = extras?.getString("audioTitle")?.trim() ?: this.title.toString().trim()
        val illustrationName = this.albumArtist?.toString()
        val convertedAlbum = this.artist?.toString()?.trim()
        val url = this.artworkUri.toString()
        // publishedAt may be stored as epoch milliseconds (Long) or as US-locale text such as "MMM
        // d, yyyy HH:mm:ss". A missing key, missing extras, any other type or a parse failure all
        // give Date(0).
        val recordingDate = extras?.let {
            if (!it.containsKey("publishedAt")) return@let null
            return@let try {
                when (val publishedAt = it.get("publishedAt")) {
                    is Long -> Date(publishedAt)
                    is String -> SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).parse(publishedAt)
                    else -> Date(0)
                }
            } catch (e: Exception) {
                Date(0)
            }
        } ?: Date(0)
        // The "URL" extra takes precedence over the URI in the item's local configuration.
        val audioContentURL = extras?.getString("URL") ?: this@toEvroLioAudioPlayerItem.localConfiguration?.uri.toString()
        val fragmentContentUrl = extras?.getString("fragmentUrl")
        val isFragment = extras?.getBoolean("isFragment") ?: false
        val descriptionText = this.description.toString()
        // The position is 0 when no controller is passed, as in the default call.
        val currentPosition: Long = controller?.currentPosition ?: 0L

        // The name is uppercased, so "free" maps to FREE. A name that matches no constant makes
        // valueOf throw, and that exception is not caught here.
        val category = extras?.getString("audioContentCategory")?.let {
            EvroLioAudioPlayerContentCategory.valueOf(it.uppercase())
        } ?: EvroLioAudioPlayerContentCategory.FREE

        val audioPublicationId = extras?.getString("audioPublicationId") ?: ""

        // The metadata's albumArtist becomes seriesId, its artist becomes seriesTitle and its
        // description becomes mediaType.
        EvroLioAudioPlayerItem(
            id = mediaId,
            title = audioTitle,
            seriesId = illustrationName,
            seriesTitle = convertedAlbum,
            mediaType = descriptionText,
            imageUrl = url,
            url = audioContentURL,
            fragmentUrl = fragmentContentUrl,
            isFragment = isFragment,
            publishedAt = recordingDate,
            progressInMs = currentPosition,
            audioContentCategory = category,
            publicationId = audioPublicationId,
        )
    }

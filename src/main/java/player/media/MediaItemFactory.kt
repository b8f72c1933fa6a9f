/*
 * Builds media3 MediaItems from a media URL plus an optional MIME type, subtitles, DRM settings,
 * metadata and an ad source. Each public method parses its strings into Uris and delegates to one
 * private builder. The only difference between them is the ad Uri: none, a parsed ad tag URL, or a
 * data URI holding VMAP text. The builder puts the ad Uri and DRM config into the request
 * metadata's extras Bundle under fixed keys.
 */
package player.media

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.SubtitleConfiguration
import androidx.media3.common.util.Util
import app.media.MediaTypeUtils
import com.ixrilio.android.player.media.drm.DrmConfig
import model.MediaMetadata
import model.Subtitle
import java.util.ArrayList

object MediaItemFactory {
    fun createMediaItem(
        mediaUrl: String,
        mimeType: String?,
        subtitles: ArrayList<Subtitle>?,
        drmConfig: DrmConfig?,
        mediaMetadata: MediaMetadata?
    ): MediaItem {
        return buildMediaItem(Uri.parse(mediaUrl), mimeType, null, subtitles, drmConfig, mediaMetadata)
    }

    fun createMediaItemWithAdTag(
        mediaUrl: String,
        mimeType: String?,
        adTagUrl: String,
        subtitles: ArrayList<Subtitle>?,
        drmConfig: DrmConfig?,
        mediaMetadata: MediaMetadata?
    ): MediaItem {
        return buildMediaItem(Uri.parse(mediaUrl), mimeType, Uri.parse(adTagUrl), subtitles, drmConfig, mediaMetadata)
    }

    private fun buildMediaItem(
        mediaUri: Uri,
        mimeType: String?,
        adTagUri: Uri?,
        subtitles: ArrayList<Subtitle>?,
        drmConfig: DrmConfig?,
        metadata: MediaMetadata?
    ): MediaItem {
        // Each subtitle becomes one configuration. A null list gives an empty list, and a missing
        // subtitle MIME type is inferred from its URL.
        val captions = ArrayList<SubtitleConfiguration>()
        if (subtitles != null) {
            for (subtitle in subtitles) {
                val subtitleBuilder = SubtitleConfiguration.Builder(Uri.parse(subtitle.subtitleUrl))
                captions.add(
                    subtitleBuilder.setMimeType(subtitle.mimeType ?: MediaTypeUtils.getMimeType(subtitle.subtitleUrl))
                        .setLabel(subtitle.label).build()
                )
            }
        }

        // The request metadata repeats the media Uri and later carries the extras Bundle.
        val requestMetadataBuilder = MediaItem.RequestMetadata.Builder().setMediaUri(mediaUri)
        val extras = Bundle()
        if (adTagUri != null) {
            // Code that reads these extras must use these exact key strings.
            extras.putParcelable("AdsConfig", adTagUri)
        }
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(mediaUri)
            .setSubtitleConfigurations(captions)
            .setMimeType(mimeType ?: MediaTypeUtils.getMimeType(mediaUri.toString()))
        if (metadata != null) {
            mediaItemBuilder.setMediaMetadata(metadata.toAndroidMetadata())
        }
        if (drmConfig != null) {
            extras.putParcelable("DrmConfig", drmConfig)
        }
        // The extras are set only after both optional entries have been added. They are attached
        // even when empty.
        requestMetadataBuilder.setExtras(extras)
        mediaItemBuilder.setRequestMetadata(requestMetadataBuilder.build())
        return mediaItemBuilder.build()
    }

    fun createVmapMediaItem(
        mediaUrl: String,
        mimeType: String?,
        vmapFile: String,
        subtitles: ArrayList<Subtitle>?,
        drmConfig: DrmConfig?,
        metadata: MediaMetadata?
    ): MediaItem {
        return buildMediaItem(
            Uri.parse(mediaUrl), mimeType,
            Util.getDataUriForString("text", vmapFile), subtitles, drmConfig, metadata
        )
    }
}

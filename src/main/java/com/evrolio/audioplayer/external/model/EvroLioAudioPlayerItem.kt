/*
 * Describes one playable audio entry and turns it into the two shapes the player side needs: a
 * Media3 MediaItem with its metadata and extras, and an analytics record built from the item plus
 * a live MediaController. The item crosses process or component boundaries as a Parcelable.
 * writeToParcel and ItemCreator must read and write the same fields in the same order. The
 * companion supplies the CREATOR and a factory for text-to-speech items.
 */
package com.evrolio.audioplayer.external.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import audio.analytics.AudioPlayerAnalyticsData
import audio.analytics.mediaTypeToMediaItemMediaType
import java.util.Date

data class EvroLioAudioPlayerItem(
    val id: String,
    val title: String,
    private val seriesId: String?,
    val seriesTitle: String?,
    val mediaType: String,
    val imageUrl: String?,
    val url: String,
    val fragmentUrl: String? = null,
    val isFragment: Boolean = false,
    val publishedAt: Date?,
    val progressInMs: Long,
    var audioContentCategory: EvroLioAudioPlayerContentCategory = EvroLioAudioPlayerContentCategory.FREE,
    var publicationId: String = ""
) : Parcelable {

    /**
     * Times are whole seconds by integer division, so 2500 ms of progress gives a currentTime of
     * 2. Duration and speed come from the controller, not from this item.
     */
    internal fun toAudioPlayerData(controller: MediaController): AudioPlayerAnalyticsData {
        val fixedTitle = title.trim()
        val fixedSeriesTitle = seriesTitle?.trim()

        // publicationId is read from the controller's current metadata extras under the key
        // toMediaItem writes, not from this item's own field. If the extras or the key are absent,
        // it falls back to an empty string.
        return AudioPlayerAnalyticsData(
            contentSeriesId = seriesId,
            contentSeriesTitle = fixedSeriesTitle,
            contentItemId = id,
            contentItemTitle = fixedTitle,
            mediaType = mediaType,
            currentTime = progressInMs / 1000,
            duration = controller.duration / 1000,
            speedValue = controller.playbackParameters.speed,
            isFragment = isFragment,
            audioContentCategory = audioContentCategory,
            publicationId = controller.mediaMetadata.extras?.getString(MEDIA_METADATA_KEY_AUDIO_PUBLICATION_ID) ?: ""
        )
    }

    @OptIn(UnstableApi::class)
    internal fun toMediaItem(url: String, isAddedByUser: Boolean, defaultArtist: String): MediaItem {
        val mediaMetadataBuilder = MediaMetadata.Builder()
            .setAlbumArtist(seriesId)
            .setArtist(seriesTitle?.takeIf { it.isNotBlank() } ?: defaultArtist)
            .setArtworkUri(parseImage(imageUrl))
            .setDescription(mediaType)
            .setMediaType(mediaTypeToMediaItemMediaType(this))
            .setExtras(
                bundleOf(
                    "isFragment" to isFragment,
                    "publishedAt" to publishedAt?.time,
                    "fragmentUrl" to fragmentUrl,
                    "URL" to this.url,
                    "addedByUser" to isAddedByUser,
                    MEDIA_METADATA_KEY_AUDIO_TITLE to title,
                    MEDIA_METADATA_KEY_AUDIO_CONTENT_CATEGORY to audioContentCategory.text,
                    MEDIA_METADATA_KEY_AUDIO_PUBLICATION_ID to publicationId,
                )
            )

        // Items whose media type is "radio" get no title in their metadata.
        if (mediaType != "radio") {
            mediaMetadataBuilder.setTitle(title.trim())
        }

        val mediaItem = MediaItem.Builder()
            .setMediaId(id)
            .setUri(parseImage(url))
            .setMimeType(MimeTypes.BASE_TYPE_AUDIO)
            .setMediaMetadata(mediaMetadataBuilder.build())
            .build()

        return mediaItem
    }

    private fun parseImage(image: String?): Uri? {
        // A null string gives a null Uri. Any non-null string is parsed without validation.
        return image?.let { Uri.parse(it) }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(seriesId)
        dest.writeString(seriesTitle)
        dest.writeString(mediaType)
        dest.writeString(imageUrl)
        dest.writeString(url)
        dest.writeString(fragmentUrl)
        // The Boolean is stored as 1 or 0 and read back as any non-zero value meaning true.
        dest.writeInt(if (isFragment) 1 else 0)
        dest.writeSerializable(publishedAt)
        dest.writeLong(progressInMs)
        // The enum is stored by constant name and restored with valueOf, so renaming a constant
        // makes older parcels throw on read.
        dest.writeString(audioContentCategory.name)
        dest.writeString(publicationId)
    }

    class ItemCreator : Parcelable.Creator<EvroLioAudioPlayerItem> {
        override fun createFromParcel(parcel: Parcel): EvroLioAudioPlayerItem {
            // The non-null assertions throw if a parcel holds null where the constructor needs a
            // String.
            return EvroLioAudioPlayerItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readLong(),
                EvroLioAudioPlayerContentCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EvroLioAudioPlayerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object TtsFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<EvroLioAudioPlayerItem> = ItemCreator()

        private const val MEDIA_METADATA_KEY_AUDIO_TITLE = "audioTitle"
        private const val MEDIA_METADATA_KEY_AUDIO_CONTENT_CATEGORY = "audioContentCategory"
        private const val MEDIA_METADATA_KEY_AUDIO_PUBLICATION_ID = "audioPublicationId"

        /**
         * TTS items have no series, no publish date, zero progress, and are never fragments.
         */
        fun tts(
            id: String,
            title: String,
            imageUrl: String?,
            url: String,
            audioContentCategory: EvroLioAudioPlayerContentCategory,
            publicationId: String,
        ): EvroLioAudioPlayerItem = EvroLioAudioPlayerItem(
            id = id,
            title = title,
            seriesId = null,
            seriesTitle = null,
            mediaType = "tts",
            imageUrl = imageUrl,
            url = url,
            publishedAt = null,
            progressInMs = 0L,
            audioContentCategory = audioContentCategory,
            publicationId = publicationId
        )
    }
}

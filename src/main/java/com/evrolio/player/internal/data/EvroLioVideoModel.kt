package com.evrolio.player.internal.data

import com.evrolio.player.internal.tracking.model.VideoFormat
import com.google.gson.annotations.SerializedName

/**
 * The result of the video API's get_asset_detail: the asset's metadata and its video files.
 */
internal data class EvroLioVideoModel(
    @SerializedName("asset") val evroLioVideoModel0: Asset?
) {
    data class Asset(val meta: Meta?, val formats: List<VideoFile>?)

    data class Meta(
        val mvpId: String?,
        val uuid: String?,
        val title: String?,
        /** Seconds. */
        val length: Int?,
        val addDate: String?,
        val image: String?,
        val licenseName: String?,
        /** The devices the licence allows, e.g. "mobile", "www". */
        val devices: List<String>?
    )

    data class VideoFile(val format: VideoFormat?, val url: String?, val bitrate: Int?)

    private val meta: Meta? get() = evroLioVideoModel0?.meta

    /** HLS is preferred; MP4 is used when the asset has no HLS stream. */
    private val availableVideo: VideoFile?
        get() = evroLioVideoModel0?.formats?.let { files ->
            files.firstOrNull { it.format == VideoFormat.HLS && it.url != null }
                ?: files.firstOrNull { it.format == VideoFormat.MP4 && it.url != null }
        }

    val isMobileAllowed: Boolean get() = meta?.devices?.contains("mobile") == true
    val mvpId: String? get() = meta?.mvpId
    val uuid: String? get() = meta?.uuid
    val title: String? get() = meta?.title
    val length: Int? get() = meta?.length
    val addDate: String? get() = meta?.addDate
    val imageUrl: String? get() = meta?.image
    val licenseName: String? get() = meta?.licenseName
    val availableVideoUrl: String? get() = availableVideo?.url
    val availableVideoFormat: VideoFormat? get() = availableVideo?.format
    val availableVideBitrate: Int? get() = availableVideo?.bitrate
}

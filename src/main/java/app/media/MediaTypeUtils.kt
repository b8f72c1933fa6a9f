/*
 * Helpers that work out a MIME type from a media URL's extension and translate ExoPlayer playback
 * states into the app's own integer codes.
 */
package app.media

import android.webkit.MimeTypeMap
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import java.util.Locale

object MediaTypeUtils {
    /**
     * The listed extensions map to fixed Media3 MIME types, and they are matched case-sensitively.
     * Any other extension, including an uppercase one such as "M3U8", is lowercased and looked up
     * in the platform MimeTypeMap. If that lookup fails, the result is "unknown".
     */
    fun getMimeType(mediaUrl: String): String {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(mediaUrl)

        return when (fileExtension) {
            "xml", "dfxp", "ttml" -> MimeTypes.APPLICATION_TTML
            "ssa", "ass" -> MimeTypes.TEXT_SSA
            "srt" -> MimeTypes.APPLICATION_SUBRIP
            "vtt" -> MimeTypes.TEXT_VTT
            "m3u8" -> MimeTypes.APPLICATION_M3U8
            "mpd" -> MimeTypes.APPLICATION_MPD
            "ism" -> MimeTypes.APPLICATION_SS
            "mp4" -> MimeTypes.VIDEO_MP4
            else -> {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(
                    Locale.getDefault())
                ) ?: "unknown"
            }
        }
    }

    // Maps an ExoPlayer state to the player's own playback state code.
    fun mapPlaybackState(playWhenReady: Boolean, exoPlayerPlaybackState: Int): Int {
        // The codes are idle 0, buffering 1, ready and playing 2, ready but paused 3, and ended 4.
        // A state outside these four throws IllegalStateException.
        return when (exoPlayerPlaybackState) {
            Player.STATE_BUFFERING -> {
                1
            }

            Player.STATE_ENDED -> {
                4
            }

            Player.STATE_IDLE -> {
                0
            }

            Player.STATE_READY -> if (playWhenReady) {
                2
            } else {
                3
            }

            else -> throw IllegalStateException("Unknown ExoPlayer state!")
        }
    }
}

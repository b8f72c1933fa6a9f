/*
 * Holds mutable playback flags in one shared singleton, so every reader sees the same values;
 * nothing here resets them.
 */
package audio.analytics

import com.evrolio.audioplayer.internal.analytics.model.AudioPlayerSource
import com.evrolio.tracking.data.audio.AudioPlayerVisibilityState

object PlaybackState {

    var visibilityState = AudioPlayerVisibilityState.VISIBLE
    var changedByUser: Boolean = false
    var currentItemId: String = ""
    var bitrate: Int = 0
    var source = AudioPlayerSource.MOBILE
}

/*
 * Event holding a video track list, stamped with its creation time.
 */
package events

import com.ixrilio.android.player.track.model.VideoTrack
import java.util.ArrayList

class VideoTracksChanged(
    val videoTracks: ArrayList<VideoTrack>
) : PlayerEvent(System.currentTimeMillis())

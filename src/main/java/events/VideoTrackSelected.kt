/*
 * Event recording the selected video track, timestamped when it is created.
 */
package events

import com.ixrilio.android.player.track.model.VideoTrack

class VideoTrackSelected(
    val videoTrack: VideoTrack
) : PlayerEvent(System.currentTimeMillis())

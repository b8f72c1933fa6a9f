/*
 * Event recording the selected subtitle track, timestamped when it is created.
 */
package events

import com.ixrilio.android.player.track.model.SubtitleTrack

class SubtitleTrackSelected(val subtitleTrack: SubtitleTrack) :
    PlayerEvent(System.currentTimeMillis())

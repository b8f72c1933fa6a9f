/*
 * Event holding a subtitle track list, stamped with its creation time.
 */
package events

import com.ixrilio.android.player.track.model.SubtitleTrack
import java.util.ArrayList

class SubtitleTracksChanged(val subtitleTracks: ArrayList<SubtitleTrack>) :
    PlayerEvent(System.currentTimeMillis())

/*
 * Event holding an audio track list, stamped with its creation time.
 */
package events

import com.ixrilio.android.player.track.model.AudioTrack
import java.util.ArrayList

class AudioTracksChanged(val audioTracks: ArrayList<AudioTrack>) :
    PlayerEvent(System.currentTimeMillis())

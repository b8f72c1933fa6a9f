/*
 * Event recording the selected audio track, timestamped when it is created.
 */
package events

import com.ixrilio.android.player.track.model.AudioTrack

class AudioTrackSelected(val audioTrack: AudioTrack) : PlayerEvent(System.currentTimeMillis())

// Stand-in for the event listener interfaces of the Ixrilio player SDK (see
// ../com/ixrilio/android/player/IxrilioViewStandIn.kt): one interface per event, all added to a player
// through Ixrilio.addEventListener.
package listeners

import events.BufferingStateChanged
import events.ErrorOccurred
import events.FinishedStateChanged
import events.FullscreenChanged
import events.MuteChanged
import events.PausedStateChanged
import events.PlayingStateChanged
import events.VolumeChanged

interface EventListener

interface PlayListener : EventListener {
    fun onPlay(event: PlayingStateChanged)
}

interface PauseListener : EventListener {
    fun onPause(event: PausedStateChanged)
}

interface BufferListener : EventListener {
    fun onBuffer(event: BufferingStateChanged)
}

interface CompleteListener : EventListener {
    fun onComplete(event: FinishedStateChanged)
}

interface ErrorListener : EventListener {
    fun onError(event: ErrorOccurred)
}

interface MuteListener : EventListener {
    fun onMute(event: MuteChanged)
}

interface VolumeListener : EventListener {
    fun onVolume(event: VolumeChanged)
}

interface FullscreenListener : EventListener {
    fun onFullscreen(event: FullscreenChanged)
}

/*
 * Playing state-change event carrying the state held before the change.
 */
package events

import com.ixrilio.android.player.Ixrilio

class PlayingStateChanged(val previousState: Ixrilio.State) :
    PlayerEvent(System.currentTimeMillis())

/*
 * A thin wrapper that hands each playback event to NetworkClient and returns its success flag.
 */
package com.ixrilio.android.player.internal.analytics.legacy

import com.ixrilio.android.player.internal.network.NetworkClient
import events.PlaybackEvent

class LegacyEventSender {
    suspend fun send(event: PlaybackEvent): Boolean {
        return NetworkClient.sendPlaybackEvent(event)
    }
}

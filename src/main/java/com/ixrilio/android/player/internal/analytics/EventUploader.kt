/*
 * Sends a batch of analytics events through IxrilioApi.sendHealthEvents and returns its Boolean
 * result unchanged.
 */
package com.ixrilio.android.player.internal.analytics

import com.ixrilio.android.player.internal.network.IxrilioApi
import event.AnalyticsEvent

internal class EventUploader {
    suspend fun uploadEvents(events: List<AnalyticsEvent>): Boolean {
        return IxrilioApi.sendHealthEvents(events)
    }
}

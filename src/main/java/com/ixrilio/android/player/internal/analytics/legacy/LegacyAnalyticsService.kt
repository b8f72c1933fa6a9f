/*
 * Sends DISPLAY and VIEW analytics events for the player and skips an event when its media id
 * matches the last one tracked under that name. track builds a PlaybackEvent, records its media id
 * and puts it in a queue. Queued events leave only when a scope passed in the constructor or
 * through setScope is active. Each event is then sent in its own coroutine with up to three
 * attempts.
 */
package com.ixrilio.android.player.internal.analytics.legacy

import app.media.Logger
import com.ixrilio.android.player.internal.InternalPlayer
import com.ixrilio.android.player.internal.analytics.legacy.model.LegacyEventName
import com.ixrilio.android.player.internal.network.model.ConfigResponse
import events.PlaybackEvent
import queue.EventQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class LegacyAnalyticsService(
    private val legacyAnalyticsRepository: LegacyEventSender,
    private var scope: CoroutineScope? = null
) {
    private val mediaIds = mutableMapOf<LegacyEventName, String>()
    private val eventQueue = EventQueue<PlaybackEvent>()
    private val trackedEvents = listOf(LegacyEventName.DISPLAY, LegacyEventName.VIEW)

    fun track(eventName: LegacyEventName, player: InternalPlayer<*>, config: ConfigResponse) {
        if (!shouldTrack(eventName, config.metadata?.mediaId)) {
            Logger.verbose(TAG, "Not tracking duplicate event")
            return
        }

        val event = PlaybackEvent(eventName, player, config)

        mediaIds[eventName] = config.metadata?.mediaId ?: ""

        enqueue(event)
    }

    fun setScope(coroutineScope: CoroutineScope?) {
        scope = coroutineScope
    }

    fun reset() {
        mediaIds.clear()
        flushQueue()
    }

    private suspend fun sendWithRetry(event: PlaybackEvent, maxRetryCount: Int = 3) {
        var retryIntervalMs = 500L

        // Makes at most maxRetryCount attempts. After each failed attempt it waits 500 ms, then
        // 1000 ms, then 2000 ms.
        repeat(maxRetryCount) {
            Logger.verbose(TAG, "Network attempt number ${it + 1} for event: ${event.description}")

            if (legacyAnalyticsRepository.send(event)) {
                return

            } else {
                delay(retryIntervalMs)
                // exponential increment
                retryIntervalMs *= 2

            }
        }
    }

    private fun enqueue(event: PlaybackEvent) {
        eventQueue.add(event)

        // With no scope, or an inactive one, the event stays queued until a later enqueue or reset
        // flushes it.
        scope?.takeIf { it.isActive }?.let {
            flushQueue()
        } ?: run {
            Logger.verbose(TAG, "CoroutineScope not ready, events will be sent later")
        }
    }

    /**
     * Example: a VIEW for id "a" after a VIEW for "a" is skipped, while an id of "b" or a first
     * VIEW passes.
     */
    private fun shouldTrack(eventName: LegacyEventName, newMediaId: String?): Boolean =
        !trackedEvents.contains(eventName)
                || mediaIds[eventName] == null
                || mediaIds[eventName] != newMediaId

    private fun flushQueue() {
        val items = eventQueue.drain()
        items.forEach {
            Logger.verbose(TAG, "Sending legacy event: ${it.description}")
            // Each event gets its own coroutine, so one event's retries do not hold up the others.
            scope?.launch {
                sendWithRetry(it)
            }
        }
    }

    companion object {
        private const val TAG = "LegacyAnalyticsService"
    }
}

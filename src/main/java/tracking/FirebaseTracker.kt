/*
 * Sends audio player events to Firebase Analytics and turns each event's parameter map into a
 * bundle. Long values stay numeric. Every other value is turned into a string, stripped of
 * diacritics and cut to at most 100 characters. Each bundle also gets a WHERE parameter with the
 * current playback source.
 */
package tracking

import android.os.Bundle
import audio.analytics.AudioPlayerEvent
import audio.analytics.PlaybackState
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

class FirebaseTracker : Tracker {

    private fun toBundle(event: AudioPlayerEvent): Bundle {
        val builder = ParametersBuilder()
        event.params.filterKeys { key -> key !in excludedKeys }
            .forEach { (key, value) ->
                when (value) {
                    is Long -> builder.param(key, value)
                    else -> putTruncated(builder, key, "$value")
                }
            }
        // Set after the loop, so it replaces any event parameter also named WHERE.
        builder.param("WHERE", PlaybackState.source.text)
        return builder.bundle
    }

    // Replaces Polish diacritics with their plain ASCII letters
    private fun stripDiacritics(input: String): String {
        val diacritics = "ĄąĆćĘęŁłŃńÓóŚśŹźŻż".map { it.toString() }
        val diacriticsLess = "AaCcEeLlNnOoSsZzZz".map { it.toString() }
        // Each character is looked up in the first list and swapped for the letter at the same
        // index, so "Łódź" becomes "Lodz"; characters not in the list pass through unchanged.
        return input.map { c ->
            val index = diacritics.indexOf(c.toString())
            when {
                index >= 0 -> diacriticsLess[index]
                else -> c
            }
        }.joinToString("")
    }

    private fun putTruncated(builder: ParametersBuilder, key: String, value: String) {
        val raw = stripDiacritics(value)
        // The range 0..99 is inclusive, so a 150-character value keeps its first 100 characters.
        builder.param(key, if (raw.length > 99) raw.substring(0..99) else raw)
    }

    override fun trackEvent(event: AudioPlayerEvent) {
        if (event.name in ignoredEvents) return
        when {
            // Autostarts are logged under the start name, so Firebase counts both as one event.
            event.name == "AUDIO_PLAYING_START" || event.name == "AUDIO_PLAYING_AUTOSTART" -> {
                Firebase.analytics.logEvent("AUDIO_PLAYING_START", toBundle(event))
            }
            else -> Firebase.analytics.logEvent(event.name, toBundle(event))
        }
    }

    private val ignoredEvents = listOf<String>()

    private val excludedKeys = listOf("PLAYER_VERSION", "CONTENT_CATEGORY", "PUBLICATION_ID")
}

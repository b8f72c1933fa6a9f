/*
 * Pairs an event name with its non-null parameter values.
 */
package audio.analytics

data class AudioPlayerEvent(val name: String, val params: Map<String, Any>)

/*
 * Playback error event holding the exception and a localized message.
 */
package events

class PlaybackError(val error: Exception, val localizedMessage: String) :
    PlayerEvent(System.currentTimeMillis())

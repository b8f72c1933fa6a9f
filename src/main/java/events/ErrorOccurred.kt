/*
 * Error event pairing the exception with a separate localized message string.
 */
package events

class ErrorOccurred(val error: Exception, val localizedMessage: String) :
    PlayerEvent(System.currentTimeMillis())

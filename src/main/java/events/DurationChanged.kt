/*
 * Event carrying a new duration as a Long, timestamped on creation.
 */
package events

class DurationChanged(val duration: Long) : PlayerEvent(System.currentTimeMillis())

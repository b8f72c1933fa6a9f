/*
 * Event carrying a progress value as a Long, timestamped on creation.
 */
package events

class ProgressChanged(val progress: Long) : PlayerEvent(System.currentTimeMillis())

/*
 * Event carrying the new volume as a Float, timestamped on creation.
 */
package events

class VolumeChanged(val volume: Float) : PlayerEvent(System.currentTimeMillis())

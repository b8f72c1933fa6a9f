/*
 * Event carrying the new playback speed as a Float value.
 */
package events

class SpeedChanged(val speed: Float) : PlayerEvent(System.currentTimeMillis())

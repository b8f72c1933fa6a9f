/*
 * Event carrying the new mute flag and its creation timestamp.
 */
package events

class MuteChanged(val isMuted: Boolean) : PlayerEvent(System.currentTimeMillis())

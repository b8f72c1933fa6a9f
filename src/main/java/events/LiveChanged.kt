/*
 * Event flagging whether content is live, timestamped at its creation.
 */
package events

class LiveChanged(val isLive: Boolean) : PlayerEvent(System.currentTimeMillis())

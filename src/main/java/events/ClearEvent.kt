/*
 * Event with no payload beyond the creation timestamp from PlayerEvent.
 */
package events

class ClearEvent : PlayerEvent(System.currentTimeMillis())

/*
 * Open base event; every subclass here passes System.currentTimeMillis() as timestamp.
 */
package events

open class PlayerEvent(val timestamp: Long)

/*
 * Payload-free event; only the inherited construction-time timestamp is set.
 */
package events

class DefaultEvent : PlayerEvent(System.currentTimeMillis())

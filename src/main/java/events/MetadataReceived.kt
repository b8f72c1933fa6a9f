/*
 * Event wrapping received Metadata, timestamped when the event is constructed.
 */
package events

import com.ixrilio.android.player.event.model.Metadata

class MetadataReceived(val metadata: Metadata) : PlayerEvent(System.currentTimeMillis())

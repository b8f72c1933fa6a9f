/*
 * Gives Stream.toArray a new EventDef array of the requested length, as used for allEvents.
 */
package analytics.firebase;

import java.util.function.IntFunction;

import pl.lordator.android.lib.analytics.onet.event.EventDef;

public final class EventDefArrayFactory implements IntFunction<EventDef[]> {
    @Override
    final public EventDef[] apply(int length) { return new EventDef[length];}
}

/*
 * Static helpers that turn EventDef arrays into lookup maps and use those maps to filter events
 * before they are sent. createEventsMap maps each event name to its accepted parameter names, and
 * createIgnoredEventsMap maps names to the parameters that block the event. isSupported,
 * getSupportedParameters and isIgnoredByParameters then take those maps. A null map means "no
 * restriction" for support checks and parameter filtering.
 */
package pl.lordator.android.lib.analytics.onet.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.analytics.onet.event.EventDef;

public class SupportedEvents {

    @NonNull
    public static Map< String, List< String > > createEventsMap( final EventDef[] supportedEvents ) {
        final Map< String, List< String > > eventsMap = new HashMap<>();

        if( supportedEvents != null ) {
            for ( final EventDef eventDef : supportedEvents ) {
                // A duplicate name overwrites the earlier entry. A definition made with the
                // name-only constructor yields the list [null], so none of its non-null parameter
                // keys pass getSupportedParameters.
                eventsMap.put( eventDef.getName() , eventDef.getParameters() != null ? Arrays.asList( eventDef.getParameters() ) : Collections.emptyList() );
            }
        }

        return eventsMap;
    }

    /**
     * Processes event definition array and returns map of event name to the list of its parameters that cause the event
     * to be ignored.
     *
     * @param eventDefs array of event definitions
     * @return map of event name to the list of its parameters that cause the event to be ignored
     */
    @NonNull
    public static Map< String, List< String > > createIgnoredEventsMap( final EventDef[] eventDefs ) {
        final Map< String, List< String > > ignoredEvents = new HashMap<>();
        if( eventDefs != null ) {
            for ( final EventDef eventDef : eventDefs ) {
                if( !eventDef.getIgnoreParameters().isEmpty() ) {
                    // The EventDef's own list is stored, not a copy, so later ignoreWhen calls on
                    // that definition show up in this map.
                    ignoredEvents.put( eventDef.getName(), eventDef.getIgnoreParameters() );
                }
            }
        }

        return ignoredEvents;
    }

    @NonNull
    public static Map<String , Object> getSupportedParameters(
            @NonNull Event event ,
            @Nullable Map< String , List< String > > supportedEventsMap ) {
        final Map<String , Object> parameters = new HashMap<>();

        if( supportedEventsMap == null ) {
            // Without a map nothing is filtered, and the event's own map is returned rather than
            // the fresh one.
            return event.getParameters();
        }

        // An event whose name is not in the map gets an empty result. For example, with {"A":
        // ["x"]} and event A holding {x=1, y=2}, only x passes, giving {x=1}.
        if( supportedEventsMap.containsKey( event.getName() ) ) {
            final List< String > supportedParams = supportedEventsMap.get( event.getName() );
            for ( final String key : event.getParameters().keySet() ) {
                if( supportedParams != null && supportedParams.contains( key ) ) {
                    parameters.put( key , event.getParameters().get( key ) );
                }
            }
        }
        return parameters;
    }

    public static boolean isIgnoredByParameters(
            @Nullable final Map< String , List< String > > ignoredEvents ,
            @NonNull final Event event ) {
        // An empty or null map, or an event name with no entry, means the event is never ignored.
        if( ignoredEvents != null && !ignoredEvents.isEmpty() && ignoredEvents.containsKey( event.getName() ) ) {
            final List< String > ignoredParams = ignoredEvents.get( event.getName() );

            for ( final String paramName : event.getParameters().keySet() ) {
                // One matching key is enough: event A with {x, y} is ignored if A's ignore list
                // holds y.
                if( ignoredParams.contains( paramName ) ) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isSupported(
            @Nullable final Map< String , List< String > > supportedEvents ,
            @NonNull final String eventName ) {
        // A null map treats every event name as supported.
        return supportedEvents == null || supportedEvents.containsKey( eventName );
    }
}

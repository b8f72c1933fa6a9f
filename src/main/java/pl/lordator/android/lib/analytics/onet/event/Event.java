/*
 * An analytics event that callers assemble through the nested builder: chain a name and parameter
 * calls, then call build. The typed parameter overloads skip null values, and trim strings and
 * each element of a string list. build hands its own map to the Event without copying it, so later
 * parameter calls on the same builder also change events it has already built.
 */
package pl.lordator.android.lib.analytics.onet.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
public class Event {

    private String name = null;
    private Map<String , Object> parameters = null;

    public static final class EventBuilder {
        private String name;
        private final Map<String , Object> parameters = new HashMap<>();

        public EventBuilder name( final String name ) {
            this.name = name;
            return this;
        }

        public EventBuilder parameter( final String name , final String value ) {
            if( value != null ) {
                this.parameters.put( name , value.trim() );
            }
            return this;
        }

        public EventBuilder parameter( final String name , final Integer value ) {
            if( value != null ) {
                this.parameters.put( name , value );
            }
            return this;
        }

        public EventBuilder parameter( final String name , final Boolean value ) {
            if( value != null ) {
                this.parameters.put( name , value );
            }
            return this;
        }

        public EventBuilder parameter( final String name , final List< String > value ) {
            if( value != null ) {
                // Each element is trimmed, so a list holding a null element makes String::trim
                // throw a NullPointerException.
                this.parameters.put( name , Stream.of( value ).map( String::trim ).collect( Collectors.toList() ) );
            }
            return this;
        }

        /**
         * Used only when the value's static type matches none of the narrower overloads; the value
         * is stored untouched, with no trimming.
         */
        public EventBuilder parameter( final String name , final Object value ) {
            if( value != null ) {
                this.parameters.put( name , value );
            }
            return this;
        }

        public EventBuilder parameters( final Map< String , Object > parametersMap ) {
            // Unlike the single-value overloads, this copies null values too; a null map makes
            // putAll throw a NullPointerException.
            this.parameters.putAll( parametersMap );

            return this;
        }

        public Event build() {
            // If name was never set, this throws a NullPointerException rather than the
            // IllegalStateException.
            if( name.isEmpty() ) {
                throw new IllegalStateException("Name cannot be empty");
            }

            final Event event = new Event();

            event.name = name;
            event.parameters = parameters;

            return event;
        }
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }

    public String getName() {
        return name;
    }

    public Map< String , Object > getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "Event{" + "name='" + name + '\'' + ", parameters=" + parameters + '}';
    }
}

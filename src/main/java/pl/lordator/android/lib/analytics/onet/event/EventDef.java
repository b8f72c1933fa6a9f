/*
 * Describes one supported analytics event: its name, the parameter names it accepts, and parameter
 * names whose presence makes the event ignored, collected fluently through ignoreWhen.
 */
package pl.lordator.android.lib.analytics.onet.event;

import java.util.ArrayList;
import java.util.List;

public class EventDef {

    private final String name;

    private final List< String > ignoreWithParameters = new ArrayList<>();
    private final String[] parameters;

    public EventDef( final String evName , final String... parameters ) {
        this.name = evName;
        this.parameters = parameters;
    }

    public EventDef( final String evName ) {
        // The cast makes null a single varargs element, so parameters becomes a one-element array
        // holding null, not a null array.
        this( evName, (String)null );
    }

    public List< String > getIgnoreParameters() {
        return ignoreWithParameters;
    }

    public String getName() {
        return name;
    }

    public String[] getParameters() {
        return parameters;
    }

    public EventDef ignoreWhen( final String parameterName ) {
        ignoreWithParameters.add( parameterName );
        return this;
    }


}

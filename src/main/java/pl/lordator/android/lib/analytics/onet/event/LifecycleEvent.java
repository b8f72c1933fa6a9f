/*
 * An event subtype whose Name annotation groups the constant names for launch and focus changes;
 * the annotation is kept in source only.
 */
package pl.lordator.android.lib.analytics.onet.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LifecycleEvent extends Event {
    @Retention( RetentionPolicy.SOURCE )
    public @interface Name {
        String APPLICATION_GOT_FOCUS = "APPLICATION_GOT_FOCUS";
        String APPLICATION_LAUNCHED = "APPLICATION_LAUNCHED";
        String APPLICATION_LOST_FOCUS = "APPLICATION_LOST_FOCUS";
    }
}

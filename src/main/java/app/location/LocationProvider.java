/*
 * Declares one getter returning an Author that may be null.
 */
package app.location;

import org.jetbrains.annotations.Nullable;

public interface LocationProvider {

    @Nullable
    Author getLocation();

}

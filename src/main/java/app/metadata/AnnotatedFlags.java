/*
 * Holds a mutable int of flags and a growable list of annotations, with flags starting at zero
 * unless a value is given.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AnnotatedFlags {
    public final ArrayList annotations;
    public int flags;

    public AnnotatedFlags() {
        this(0);
    }

    public AnnotatedFlags(int flags) {
        this.flags = flags;
        // Capacity zero allocates no backing storage until the first annotation is added.
        this.annotations = new ArrayList(0);
    }

    @NotNull
    public final List<AnnotationInfo> getAnnotations() {
        // Returns the field itself, so callers change this object's annotations directly through
        // the result.
        return this.annotations;
    }

    public final int getFlags$kotlin_metadata() {
        return this.flags;
    }

    public final void setFlags$kotlin_metadata(int flags) {
        this.flags = flags;
    }
}

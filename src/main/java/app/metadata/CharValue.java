/*
 * Wraps one char as a constant annotation argument that compares and hashes by that char alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CharValue extends AnnotationArgument.ConstantValue {

    public final char value;

    public CharValue(char value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Character getValue() {
        // Character.valueOf caches only chars 0 through 127, so other values may yield distinct
        // boxes; callers comparing results should use equals, not ==.
        return Character.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CharValue) {
            // Two separately built instances holding the same char are equal.
            return this.value == ((CharValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, consistent with equals.
        return Character.hashCode(this.value);
    }
}

/*
 * Wraps one boolean as a constant annotation argument that compares and hashes by that boolean
 * alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanValue extends AnnotationArgument.ConstantValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Boolean getValue() {
        // Boolean.valueOf hands back the shared TRUE or FALSE instance, so no new box is made per
        // call.
        return Boolean.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Two separately built instances holding the same boolean are equal, and because the class
        // is final no subclass can widen this test.
        if (other instanceof BooleanValue) {
            return this.value == ((BooleanValue) other).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, as equals requires.
        return Boolean.hashCode(this.value);
    }
}

/*
 * Wraps one short as a constant annotation argument that compares and hashes by that short alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortValue extends AnnotationArgument.ConstantValue {

    public final short value;

    public ShortValue(short value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Short getValue() {
        // Short.valueOf caches -128 through 127; values outside that range may come back as new
        // boxes.
        return Short.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShortValue) {
            // Two separately built instances holding the same short are equal.
            return this.value == ((ShortValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Short.hashCode(this.value);
    }
}

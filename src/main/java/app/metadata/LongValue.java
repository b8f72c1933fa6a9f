/*
 * Wraps one long as a constant annotation argument that compares and hashes by that long alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongValue extends AnnotationArgument.ConstantValue {

    public final long value;

    public LongValue(long value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Long getValue() {
        // Long.valueOf caches -128 through 127; values outside that range may come back as new
        // boxes.
        return Long.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LongValue) {
            // Two separately built instances holding the same long are equal.
            return this.value == ((LongValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }
}

/*
 * Wraps one int as a constant annotation argument that compares and hashes by that int alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntValue extends AnnotationArgument.ConstantValue {

    public final int value;

    public IntValue(int value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Integer getValue() {
        // Integer.valueOf caches at least -128 through 127; values outside that range may come
        // back as new boxes.
        return Integer.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntValue) {
            // Two separately built instances holding the same int are equal.
            return this.value == ((IntValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }
}

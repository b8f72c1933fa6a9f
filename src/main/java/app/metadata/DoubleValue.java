/*
 * Wraps one double as a constant annotation argument that compares and hashes by its value.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleValue extends AnnotationArgument.ConstantValue {

    public final double value;

    public DoubleValue(double value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Double getValue() {
        return Double.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DoubleValue) {
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This keeps equals reflexive and in line with Double.hashCode.
            return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, matching the compare-based equals.
        return Double.hashCode(this.value);
    }
}

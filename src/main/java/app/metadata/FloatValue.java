/*
 * Wraps one float as a constant annotation argument that compares and hashes by its value.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatValue extends AnnotationArgument.ConstantValue {

    public final float value;

    public FloatValue(float value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Float getValue() {
        return Float.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FloatValue) {
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
            // This keeps equals reflexive and in line with Float.hashCode.
            return Float.compare(this.value, ((FloatValue) obj).value) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, matching the compare-based equals.
        return Float.hashCode(this.value);
    }
}

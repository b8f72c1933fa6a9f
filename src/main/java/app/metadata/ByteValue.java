/*
 * Wraps one byte as a constant annotation argument that compares and hashes by that byte alone.
 */
package app.metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteValue extends AnnotationArgument.ConstantValue {

    public final byte value;

    public ByteValue(byte value) {
        super(null);
        this.value = value;
    }

    @Override
    @NotNull
    public Byte getValue() {
        // Byte.valueOf caches every byte value, so each call returns a shared boxed instance.
        return Byte.valueOf(this.value);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ByteValue) {
            // Two separately built instances holding the same byte are equal, and being final the
            // class admits no subclass.
            return this.value == ((ByteValue) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal values give equal hashes, consistent with equals.
        return Byte.hashCode(this.value);
    }
}

/*
 * Holds a three-part version with value equality and a dotted text form.
 */
package app.metadata;

import androidx.compose.animation.a_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionNumber {
    public final int major;
    public final int minor;
    public final int patch;

    public VersionNumber(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionNumber)) {
            return false;
        }
        VersionNumber version = (VersionNumber) other;
        // All three parts must match; 1.9.0 and 1.9.1 differ by patch alone.
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override
    public int hashCode() {
        // Mixes major, minor and patch into one hash, so versions that are equal under equals hash
        // equally.
        return Integer.hashCode(this.patch) + a_2.c(this.minor, Integer.hashCode(this.major) * 31, 31);
    }

    @Override
    @NotNull
    public String toString() {
        // For major 1, minor 9 and patch 0 this yields 1.9.0. Nothing pads or checks the parts, so
        // a negative part prints with its minus sign.
        return this.major + "." + this.minor + "." + patch;
    }
}

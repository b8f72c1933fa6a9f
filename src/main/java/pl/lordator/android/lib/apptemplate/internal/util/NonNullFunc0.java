package pl.lordator.android.lib.apptemplate.internal.util;

import androidx.annotation.NonNull;

/**
 * A function of no arguments whose result is never null.
 */
public interface NonNullFunc0<R> {

    @NonNull
    R call();
}

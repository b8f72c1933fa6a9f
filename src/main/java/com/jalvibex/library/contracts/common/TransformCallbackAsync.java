/*
 * Callback contract for transforming an object asynchronously and delivering the result through a
 * callback.
 */
package com.jalvibex.library.contracts.common;

import androidx.annotation.Keep;

import com.jalvibex.library.TransformResultCallback;

@FunctionalInterface
@Keep
public interface TransformCallbackAsync<T> {
    void transform(T object, TransformResultCallback<T> callback);
}

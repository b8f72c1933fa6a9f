/*
 * Marks a call in flight; callMethod emits it before sending the request.
 */
package com.evrolio.player.internal.network

internal class Loading<T> : CallResult<T>

package com.evrolio.player.internal.network

/**
 * A state of a video API call: Loading, then Success or CallFailure.
 */
internal interface CallResult<T>

/**
 * The call failed; message is null when the failure has no text (e.g. no connection).
 */
internal class CallFailure<T>(val message: String? = null) : CallResult<T>

/*
 * Carries the Gson-decoded result field of a successful JSON-RPC response.
 */
package com.evrolio.player.internal.network

internal class Success<T>(val data: T) : CallResult<T>

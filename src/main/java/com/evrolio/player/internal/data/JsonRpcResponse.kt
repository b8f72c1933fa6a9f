package com.evrolio.player.internal.data

import com.google.gson.JsonElement

/**
 * A JSON-RPC 2.0 response; result is decoded by the caller into the type it asked for.
 */
internal data class JsonRpcResponse(
    val id: String?,
    val result: JsonElement?,
    val error: JsonElement?
)

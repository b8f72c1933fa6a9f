package com.evrolio.player.internal.data

/**
 * A JSON-RPC 2.0 request as the video API takes it.
 */
internal data class JsonRpcRequest(
    val id: String,
    val method: String,
    val params: Map<String, String>,
    val jsonrpc: String = "2.0"
)

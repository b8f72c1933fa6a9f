package com.evrolio.player.internal.network

import com.evrolio.player.internal.data.JsonRpcRequest
import com.evrolio.player.internal.data.JsonRpcResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The video API's JSON-RPC endpoint: every method is a POST of a request to the base URL.
 */
internal interface VideoApi {

    @POST("/")
    fun callMethod(@Body request: JsonRpcRequest): Call<JsonRpcResponse>
}

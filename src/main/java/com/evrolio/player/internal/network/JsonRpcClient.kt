/*
 * Sends JSON-RPC calls through Retrofit and reports each one as a flow of CallResult states. An
 * OkHttp client with a header-adding interceptor backs a Retrofit instance built on the
 * companion's baseUrl, and VideoApi is created from it. callMethod wraps the method and params in
 * a JsonRpcRequest, runs it synchronously inside the flow, and passes the HTTP response to
 * handleCallResponse, which decodes the result field with Gson.
 */
package com.evrolio.player.internal.network

import com.google.gson.Gson
import com.evrolio.logger.RingLogger
import com.evrolio.player.PlayerConstants
import com.evrolio.player.internal.data.JsonRpcRequest
import com.evrolio.player.internal.data.JsonRpcResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class JsonRpcClient {
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .build()
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    private val videoApi = retrofit.create(VideoApi::class.java)
    private val gson = Gson()

    /**
     * Adds fixed content-type and user-agent headers to every outgoing request before passing it
     * down the chain.
     */
    private class HeaderInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request().newBuilder()
                .addHeader("content-type", "application/x-www-form-urlencode")
                .addHeader(
                    "user-agent",
                    "Mozilla/5.0 iPhone; CPU iPhone OS 16_4_1 like Mac OS X; Mobile MediaHouse MediaHousePlayer/1.0.0"
                )
                .build()
            return chain.proceed(request)
        }
    }

    /**
     * Returns a cold flow, so nothing is sent until it is collected, and each collection sends the
     * request again.
     */
    suspend fun <T> callMethod(
        requestId: String,
        method: String,
        params: Map<String, String>,
        resultType: Class<T>
    ): Flow<CallResult<T>> = flow {
        emit(Loading())
        val requestBody = JsonRpcRequest(id = requestId, method = method, params = params)
        val call: Call<JsonRpcResponse> = videoApi.callMethod(requestBody)

        // Any exception from execute, such as a network error, becomes a null response and so a
        // CallFailure with no message.
        val response = runCatching {
            call.execute()
        }.getOrNull()

        if (response != null) {
            RingLogger.info(
                "Method: $method with params: $params. Response: $response",
                PlayerConstants.PLAYER_LOG_CATEGORY
            )
            handleCallResponse(response, resultType)
        } else {
            emit(CallFailure())
        }
    }

    /**
     * Declared on the collector so it can emit into callMethod's flow. A 2xx status with a
     * non-null result gives Success; a missing body or result, or a non-2xx status, gives
     * CallFailure with a message.
     */
    private suspend fun <T> FlowCollector<CallResult<T>>.handleCallResponse(
        response: Response<JsonRpcResponse>,
        resultType: Class<T>
    ) {
        if (response.isSuccessful) {
            response.body()?.result?.let {
                val result = gson.fromJson(it, resultType)
                emit(Success(result))
            } ?: emit(CallFailure(message = "Response body is null"))
        } else {
            emit(CallFailure(message = "Response error ${response.errorBody()?.string()}"))
        }
    }

    companion object {
        /**
         * The video API's address, a setting: the app's start and the tests point it at their own
         * server. A client reads it when it is created.
         */
        @Volatile
        var baseUrl: String = "https://player.api.videos.example"
    }
}

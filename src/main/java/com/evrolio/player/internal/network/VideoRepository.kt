/*
 * Fetches a video's asset detail through the JSON-RPC client by passing a publication id, a device
 * type and the app service as params.
 */
package com.evrolio.player.internal.network

import com.evrolio.player.internal.data.EvroLioVideoModel
import kotlinx.coroutines.flow.Flow

internal class VideoRepository(private val apiClient: JsonRpcClient, private val appService: String) {

    /**
     * Sent as the JSON-RPC id on every request, so all calls from this repository share one id.
     */
    private val requestIdKey = "JSONRPCRequestId"
    private val assetDetailMethod = "get_asset_detail"

    suspend fun getVideoModel(mvpId: String): Flow<CallResult<EvroLioVideoModel>> {
        val params = mapOf(
            "ID_Publikacji" to mvpId,
            "device" to "mobile",
            "Service" to appService
        )
        return apiClient.callMethod(
            requestId = requestIdKey,
            method = assetDetailMethod,
            params,
            EvroLioVideoModel::class.java
        )
    }
}

@file:JvmName("Response_getBodyMapKt")

package pl.lordator.android.lib.paywall.piano.api.common

import okhttp3.FormBody
import pl.lordator.android.lib.paywall.piano.model.ApiResponse
import retrofit2.Response

/**
 * @return [Map] with encoded form parameters key<->value of the request behind received [Response].
 */
fun Response<out ApiResponse>.getRequestMap(): Map<String, String> = mutableMapOf<String, String>()
    .apply {
        (raw().request.body as? FormBody)?.let {
            // A body that isn't a FormBody yields an empty map. Names and values stay encoded as
            // sent, and a repeated name keeps only its last value.
            for (param in 0 until it.size) {
                put(it.encodedName(param), it.encodedValue(param))
            }
        }
    }

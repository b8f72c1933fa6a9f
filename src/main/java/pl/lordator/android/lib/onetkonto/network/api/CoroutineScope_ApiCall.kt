/*
 * Runs a suspending Retrofit call in a new coroutine of the receiver scope and routes the outcome
 * to one of three callbacks.
 */
package pl.lordator.android.lib.onetkonto.network.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

internal fun <R> CoroutineScope.makeApiCall(
  call: (suspend () -> Response<R>?),
  onSuccess: ((R) -> Unit),
  onError: ((Throwable) -> Unit),
  onEmptyResponse: (() -> Unit) = {}
) {
  launch {
    try {
      val response = call()
      // A null response and a non-2xx response both yield a null body, so both end in
      // onEmptyResponse, not onError.
      response?.body().let { body ->
        if (body != null) {
          onSuccess(body)
        } else {
          onEmptyResponse()
        }
      }
    } catch (ex: Exception) {
      onError(ex)
    }
  }
}

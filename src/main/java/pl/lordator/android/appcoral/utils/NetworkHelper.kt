/*
 * Runs Retrofit calls in a coroutine and routes each outcome, with logging, to a success or an
 * error callback. launchNetworkCall launches the call and turns any thrown exception except
 * cancellation into onError(0). Otherwise it hands the response to handleServerResponse, which
 * calls onSuccess with the body only when the response is successful and has a body, and otherwise
 * calls onError with the HTTP code. The plain top-level overload forwards to the extension for
 * callers that pass the scope as an argument.
 */
package pl.lordator.android.appcoral.utils

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

fun <T> Response<T>.handleServerResponse(
  onSuccess: (success: T) -> Unit,
  onError: (errorCode: Int) -> Unit
) =
  when {
    // A successful response with no body, such as a 204, goes to onError with that code.
    this.body() != null && this.isSuccessful -> this.body()!!.run(onSuccess)
    else -> this.code().run(onError)
  }

fun <T> CoroutineScope.launchNetworkCall(
  tag: String,
  callName: String,
  call: suspend () -> Response<T>,
  onSuccess: (payload: T) -> Unit = {},
  onError: (code: Int) -> Unit = {}
) {
  launch {
    val response = try {
      call()
    } catch (e: CancellationException) {
      // Rethrown so that coroutine cancellation propagates instead of being reported as a failed
      // call.
      throw e
    } catch (e: Exception) {
      Log.e(tag, "[INTERNAL] $callName - error ${e.message}.")
      // Code 0 marks a failure with no HTTP response at all, such as a thrown network error.
      0.run(onError)
      return@launch
    }
    response.handleServerResponse(
        onSuccess = { payload ->
          Log.i(tag, "$callName - success, payload: $payload.")
          payload.run(onSuccess)
        },
        onError = { codeServer ->
          Log.e(tag, "[SERVER] $callName - error, code $codeServer.")
          codeServer.run(onError)
        })
  }
}

/**
 * Both functions compile to static methods with the same JVM parameter list, so this one needs its
 * own JVM name.
 */
@JvmName("launchNetworkCallIn")
fun <T> launchNetworkCall(
  scope: CoroutineScope,
  tag: String,
  description: String,
  call: suspend () -> Response<T>,
  success: (payload: T) -> Unit = {},
  failed: (code: Int) -> Unit = {}
) = scope.launchNetworkCall(tag, description, call, success, failed)

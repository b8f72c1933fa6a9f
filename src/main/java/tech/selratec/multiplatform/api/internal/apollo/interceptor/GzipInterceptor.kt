/*
 * Gzip-compresses each outgoing request body before passing the request down the Apollo
 * interceptor chain. The body is compressed fully in memory, wrapped in a GzipRequestBody and sent
 * with a content-encoding header.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import okio.Buffer
import okio.GzipSink
import okio.buffer

class GzipInterceptor : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val body = request.body ?: return chain.proceed(request)

        // Closing the gzip sink through use flushes the gzip trailer into the buffer before it is
        // read.
        val byteString = Buffer().also { buffer ->
            GzipSink(buffer).buffer().use {
                body.writeTo(it)
            }
        }.readByteString()

        val gzipRequestBody = GzipRequestBody(bytes = byteString)
        val gzipedRequest = request.newBuilder()
            .addHeader("content-encoding", "gzip")
            .body(gzipRequestBody)
            .build()
        return chain.proceed(gzipedRequest)
    }
}

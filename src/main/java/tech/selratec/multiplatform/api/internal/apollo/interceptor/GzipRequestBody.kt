/*
 * Serves already-compressed bytes as an HTTP body; the length is the compressed size and the
 * content type is always JSON.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpBody
import okio.BufferedSink
import okio.ByteString

class GzipRequestBody(private val bytes: ByteString) : HttpBody {
    override val contentLength: Long = bytes.size.toLong()
    override val contentType: String = "application/json"

    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(bytes)
    }
}

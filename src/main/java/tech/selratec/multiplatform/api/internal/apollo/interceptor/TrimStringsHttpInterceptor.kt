/*
 * Trims leading and trailing whitespace inside the JSON string literals of each HTTP response
 * body. The interceptor reads the body, splits it into chunks cut only outside literals, runs the
 * trimming regex over each chunk and joins the results. Each chunk thus starts outside a string
 * and holds whole literals, so the regex pairs opening and closing quotes correctly. The rebuilt
 * response keeps the status and headers except Content-Length.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import okio.Buffer

class TrimStringsHttpInterceptor(
    // A literal ends at its first quote that is not escaped, i.e. not after an odd run of backslashes.
    private val noLeadingTrailingSpacesRegex: Regex = "\"\\s*(.*?(?<!\\\\)(?:\\\\\\\\)*)\\s*\"".toRegex(),
) : HttpInterceptor {
    /**
     * Group 1 holds the literal's content without its outer whitespace, so "  ab " becomes "ab".
     */
    private fun trimLine(line: String): String = noLeadingTrailingSpacesRegex.replace(line) { match -> """"${match.groupValues[1]}"""" }

    // Cuts the JSON into chunks of at least chunkSize characters, only at positions outside string literals.
    private fun splitIntoChunks(
        json: String,
        chunkSize: Int,
    ): Sequence<String> {
        val chunks = mutableListOf<String>()
        var currentChunkStart = 0
        var insideString = false
        var isEscaped = false

        for (i in json.indices) {
            val char = json[i]

            if (insideString) {
                if (isEscaped) {
                    isEscaped = false
                    continue
                }
                when (char) {
                    '\\' -> isEscaped = true
                    '"' -> insideString = false
                }
                continue
            }

            if (char == '"') {
                insideString = true
            }

            // With chunkSize 100, a cut due at index 100 that falls inside a literal waits for the
            // first position outside it after the literal closes.
            if (!insideString && (i - currentChunkStart >= chunkSize)) {
                chunks.add(json.substring(currentChunkStart, i))
                currentChunkStart = i
            }
        }

        // An empty body yields no chunks and joins back to an empty string.
        if (currentChunkStart < json.length) {
            chunks.add(json.substring(currentChunkStart))
        }

        return chunks.asSequence()
    }

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        val response = chain.proceed(request)
        // A null body returns the original response unchanged.
        return response.body?.readUtf8()?.let { body ->
            val trimmedString =
                splitIntoChunks(json = body, chunkSize = 100)
                    .map { chunk -> trimLine(chunk) }
                    .joinToString(separator = "")

            val newBuffer = Buffer().apply { writeUtf8(trimmedString) }
            // Content-Length is dropped because trimming can shorten the body.
            HttpResponse.Builder(response.statusCode).addHeaders(response.headers.filterNot { it.name.equals("Content-Length", ignoreCase = true) }).body(newBuffer).build()
        } ?: response
    }
}

/*
 * Extends GetNodeConfigs requests so that one round trip also fetches extra config entries. For
 * each code name in the request's AdditionalConfigExecutionContext, a config(codeName) selection
 * is spliced into the query text. The request is then re-sent as a JSON POST. After that, each
 * fetched array is appended to additionalConfig of the first node config in the response. Other
 * operations pass through untouched.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.ByteStringHttpBody
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okio.Buffer

class AdditionalConfigInterceptor :
    HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        if (request.getGraphQLRequest().operationName != "GetNodeConfigs") {
            return chain.proceed(request)
        }

        // With no context entry, the list is empty, so both folds leave the query and response
        // unchanged. The request is still rebuilt below.
        val additionalConfigCodeNames = request.executionContext[AdditionalConfigExecutionContext.KEY]?.additionalConfigCodeNames.orEmpty()
        val originalQuery = request.getGraphQLRequest().query ?: return chain.proceed(request)
        // Each code name is applied to the previous result, so with names a then b, a goes after
        // the last existing config and b after a.
        val queryWithAdditionalConfigs = additionalConfigCodeNames.fold(originalQuery) { query, additionalConfigCodeName ->
            addAdditionalConfig(query, additionalConfigCodeName)
        }
        val variables = request.getGraphQLRequest().variables ?: JsonObject(emptyMap())

        // The URL and headers are kept, but the method is always POST with a freshly built JSON
        // body.
        val interceptedRequest = HttpRequest.Builder(HttpMethod.Post, request.url)
            .headers(request.headers)
            .body(ByteStringHttpBody("application/json", buildJsonObject {
                put("operationName", "GetNodeConfigs")
                put("variables", variables)
                put("query", JsonPrimitive(queryWithAdditionalConfigs))
            }.toString()))
            .build()

        val response = chain.proceed(interceptedRequest)
        // A response without a body is returned as is.
        val responseBody = response.body ?: return response
        // readUtf8 consumes the body, so a new one is written below. A body that is not a JSON
        // object makes this throw.
        val originalResponseUtf8 = Json.parseToJsonElement(responseBody.readUtf8()).jsonObject

        val interceptedResponseUtf8: JsonObject = additionalConfigCodeNames.fold(originalResponseUtf8) { jsonResponse, additionalConfigCodeName ->
            updateJsonResponse(jsonResponse, additionalConfigCodeName)
        }

        return HttpResponse.Builder(response.statusCode)
            .headers(response.headers.filterNot { it.name.equals("Content-Length", ignoreCase = true) })
            .body(Buffer().writeUtf8(interceptedResponseUtf8.toString()))
            .build()
    }

    private fun addAdditionalConfig(query: String, additionalConfigCodeName: String): String {
        // GraphQL pattern to match: name: config(codeName: "xyz") { ... }
        val configPattern = """\w+:\s*config\(codeName:\s*"[^"]+"\)\s*\{[^}]+\}""".toRegex()
        // The block body may not contain braces. If the query has no matching block, nothing is
        // inserted, so that code is never fetched.
        val lastMatch = configPattern.findAll(query).lastOrNull() ?: return query
        // This check only catches the exact spacing and alias that the insertion itself produces.
        if (query.contains("""$additionalConfigCodeName: config(codeName: "$additionalConfigCodeName")""")) {
            // Additional config is already there, do nothing
            return query
        }
        // range.last is the closing brace's index, so adding 1 places the insertion directly after
        // it.
        val insertPosition = lastMatch.range.last + 1
        val insertion = """
            $additionalConfigCodeName: config(codeName: "$additionalConfigCodeName") {
                data
            }
            """.trimIndent()
        val stringBuilder = StringBuilder(query)
        // Insert after the last match
        stringBuilder.insert(insertPosition, "\n$insertion")
        return stringBuilder.toString()
    }

    // Appends the array of the given code name to "additionalConfig" of the first node config
    fun updateJsonResponse(jsonResponse: JsonObject, additionalConfigCodeName: String): JsonObject {
        // Any missing or mistyped level returns the response unchanged.
        val data = jsonResponse["data"] as? JsonObject ?: return jsonResponse
        val node = data["node"] as? JsonObject ?: return jsonResponse
        val configs = node["configs"] as? JsonArray ?: return jsonResponse
        val firstConfig = configs.getOrNull(0) as? JsonObject ?: return jsonResponse
        // The fetched field sits under the code name, because that name is used as the alias in
        // the query.
        val additionalConfigCodeNameData = firstConfig[additionalConfigCodeName] as? JsonArray ?: return jsonResponse

        // An existing non-array value, JSON null included, makes jsonArray throw.
        val additionalConfig = firstConfig["additionalConfig"]?.jsonArray ?: JsonArray(emptyList())
        // For example, [x] plus a fetched [y, z] gives [x, y, z], and duplicates are kept.
        val updatedAdditionalConfig = JsonArray(additionalConfig + additionalConfigCodeNameData)
        // JSON elements are read-only, so each level from the first config up to the root is
        // copied, edited and rewrapped.
        val updatedFirstConfig = firstConfig.toMutableMap()
        updatedFirstConfig["additionalConfig"] = updatedAdditionalConfig
        val updatedConfigs = configs.toMutableList().apply { set(0, JsonObject(updatedFirstConfig)) }
        val updatedNode = node.toMutableMap()
        updatedNode["configs"] = JsonArray(updatedConfigs)
        val updatedData = jsonResponse["data"]?.jsonObject?.toMutableMap() ?: return jsonResponse
        updatedData["node"] = JsonObject(updatedNode)

        val updatedResponse = jsonResponse.toMutableMap()
        updatedResponse["data"] = JsonObject(updatedData)
        return JsonObject(updatedResponse)
    }

}

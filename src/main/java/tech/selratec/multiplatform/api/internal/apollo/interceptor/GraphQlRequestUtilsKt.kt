/*
 * Extracts a GraphQL operation name, variables and query from an Apollo HTTP request. POST
 * requests are read by parsing the body as JSON, and GET requests are read from URL query
 * parameters, with variables decoded before parsing. Parse failures give null or empty fields
 * instead of exceptions.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.Buffer

/**
 * Turns '+' into a space, then each %XX hex pair into the single char with that code, so "%7B"
 * becomes "{".
 */
internal fun String.decodeURIComponent(): String = this
    .replace("+", " ")
    .replace("%([0-9a-fA-F]{2})".toRegex()) { match ->
        match.groupValues[1]
            .toInt(16)
            .toChar()
            .toString()
    }

/**
 * Writes the body into an okio Buffer and reads it back as UTF-8; a request with no body yields
 * "".
 */
internal fun HttpRequest.getBodyString(): String =
    body?.let { body ->
        val buffer = Buffer()
        body.writeTo(buffer)
        buffer.use { buffer.readUtf8() }
    } ?: ""

internal fun HttpRequest.getGraphQLRequest(): GraphQLRequest {
    return when (method) {
        HttpMethod.Post -> {
            try {
                val bodyString = getBodyString()

                // A body that is not a JSON object, including an empty one, throws here and falls
                // to the all-null result.
                val jsonObject = Json.parseToJsonElement(bodyString).jsonObject

                return GraphQLRequest(
                    operationName = jsonObject["operationName"]?.jsonPrimitive?.content,
                    variables = jsonObject["variables"]?.jsonObject,
                    query = jsonObject["query"]?.jsonPrimitive?.content,
                )
            } catch (e: Exception) {
                GraphQLRequest(
                    operationName = null,
                    variables = null,
                    query = null,
                )
            }
        }
        HttpMethod.Get -> {
            val queryParams = url.queryParameterMap()
            val operationName = queryParams["operationName"]
            // A variables parameter that fails to decode or parse becomes an empty object; a
            // missing one stays null.
            val variables = queryParams["variables"]?.let {
                try {
                    val jsonString = it.decodeURIComponent()
                    Json.parseToJsonElement(jsonString).jsonObject
                } catch (e: Exception) {
                    JsonObject(emptyMap())
                }
            }
            val query = queryParams["query"]
            return GraphQLRequest(
                operationName = operationName,
                variables = variables,
                query = query,
            )
        }
        else -> {
            GraphQLRequest(
                operationName = null,
                variables = null,
                query = null,
            )
        }
    }
}

internal fun String.queryParameterMap(): Map<String, String> {
    return this
        .substringAfter("?")
        .split("&")
        .mapNotNull {
            // Only pairs containing '=' are kept, split at the first one, so "a=b=c" gives a to
            // "b=c"; a repeated key keeps its last value.
            val parts = it.split("=", limit = 2)
            if (parts.count() == 2) {
                parts[0] to parts[1]
            } else {
                null
            }
        }
        .toMap()
}

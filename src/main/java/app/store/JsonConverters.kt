/*
 * Converts between JSON text and plain Kotlin values: objects become Map<String, Any?>, arrays
 * become List<Any?>, primitives become String, Boolean, Int, Long, Float or Double, and JSON null
 * becomes null. Parsing goes through kotlinx JsonElement trees that toList, jsonObjectToMap and
 * fromJsonPrimitive walk recursively. Encoding walks the other way through toJsonElement and
 * mapToJsonObject.
 */
package app.store

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * A top-level value that is not an array, such as an object or a number, yields an empty list
 * rather than an error. Text that is not valid JSON still throws from parseToJsonElement.
 */
internal fun String.toArray(): List<Any?> {
    val jsonElement = Json.parseToJsonElement(this)
    return if (jsonElement is JsonArray) {
        jsonElement.map { element ->
            when (element) {
                is JsonPrimitive -> element.fromJsonPrimitive()
                is JsonArray -> element.toList()
                is JsonObject -> element.jsonObjectToMap()
                else -> null
            }
        }
    } else {
        emptyList()
    }
}

/**
 * A value of any other type, including null, encodes as JSON null.
 */
internal fun Any?.toJsonElement(): JsonElement = when (this) {
    is String -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is List<*> -> JsonArray(map { it.toJsonElement() })
    is Map<*, *> -> mapToJsonObject(this as Map<String, Any?>)
    else -> JsonNull
}

private fun mapToJsonObject(map: Map<String, Any?>): JsonObject =
    JsonObject(
        buildJsonObject {
            for ((key, value) in map) {
                put(key, value.toJsonElement())
            }
        }
    )

private fun JsonArray.toList(): List<Any?> =
    map { element ->
        when (element) {
            is JsonPrimitive -> element.fromJsonPrimitive()
            is JsonArray -> element.toList()
            is JsonObject -> element.jsonObjectToMap()
            else -> null
        }
    }

private fun JsonObject.jsonObjectToMap(): Map<String, Any?> =
    jsonObject.entries.associate { (key, value) ->
        key to when (value) {
            is JsonObject -> value.jsonObjectToMap()
            is JsonArray -> value.toList()
            is JsonPrimitive -> value.fromJsonPrimitive()
            else -> null
        }
    }

/**
 * A null map gives a null result, not the text null.
 */
internal fun Map<String, Any?>?.toJsonString(): String? {
    if (this == null) {
        return null
    }

    return Json
        .encodeToString(
            mapToJsonObject(this)
        )
}

/**
 * The top level must be an object; an array or a primitive makes the jsonObject accessor throw
 * IllegalArgumentException.
 */
internal fun String.toMap(): Map<String, Any?> {
    val jsonElement = Json.parseToJsonElement(this).jsonObject

    return jsonElement.jsonObjectToMap()
}

/**
 * The order of checks matters. Quoted text stays a String even when it looks numeric, so "5" stays
 * "5". An unquoted 5 gives Int, while 3000000000 overflows Int and gives Long. A value of 1.5
 * fails both integer checks and gives Float. A value of 1e300 is infinite as a Float, so it falls
 * through to Double. JSON null matches none of the checks and returns null.
 */
private fun JsonPrimitive.fromJsonPrimitive(): Any? =
    when {
        isString -> content
        booleanOrNull != null -> boolean
        intOrNull != null -> int
        longOrNull != null -> long
        floatOrNull?.isFinite() == true -> float
        doubleOrNull != null -> double
        else -> null
    }

/*
 * Converts between JSON elements and plain Kotlin maps, lists and primitives. toJsonObject and
 * toJsonElement call each other to walk nested maps and lists. mapToKotlinMap and mapToKotlinValue
 * walk the other way in the same manner.
 */
package app.config.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Turns the untyped config maps of GraphQL responses into JSON elements and back.
 */
object JsonConverter {
    /**
     * With this instance, unknown keys in decoded input are skipped instead of failing the parse.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.toJsonElement(): JsonElement {
        // Handles list elements: nested maps go through toJsonObject, nested lists recurse here,
        // and any other type throws IllegalArgumentException.
        return when (this) {
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is Map<*, *> -> (this as? Map<String, Any?>)?.let { toJsonObject(it) } ?: JsonNull
            is List<*> -> JsonArray(map { it.toJsonElement() })
            null -> JsonNull
            else -> throw IllegalArgumentException("Unsupported type: ${this::class}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toJsonObject(map: Map<String, Any?>): JsonObject {
        // Each value is converted by its type and nesting recurses, so mapOf("a" to listOf(1,
        // null)) becomes {"a":[1,null]}; a value such as a Set throws IllegalArgumentException.
        return JsonObject(map.mapValues { (_, v) ->
            when (v) {
                is String -> JsonPrimitive(v)
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                is Map<*, *> -> toJsonObject(v as Map<String, Any?>)
                is List<*> -> JsonArray(v.map { it.toJsonElement() })
                null -> JsonNull
                else -> throw IllegalArgumentException("Unsupported type: ${v!!::class}")
            }
        })
    }

    /**
     * Converts each value with mapToKotlinValue, keeping the keys.
     */
    fun mapToKotlinMap(jsonObject: JsonObject): Map<String, Any?>? {
        return jsonObject.mapValues { (_, value) ->
            value.mapToKotlinValue()
        }
    }

    fun JsonElement.mapToKotlinValue(): Any? {
        return when (this) {
            is JsonPrimitive -> {
                // Boolean is tried before double, so any numeric primitive comes back as a Double,
                // for example 3 becomes 3.0. Quoted strings that read as a boolean or number are
                // converted as well. Other text is returned as its content, and JsonNull gives the
                // string "null".
                booleanOrNull ?: doubleOrNull ?: intOrNull ?: content
            }
            is JsonObject -> mapToKotlinMap(this)
            is JsonArray -> toList().map { it.mapToKotlinValue() }
        }
    }
}

/*
 * Builds Apollo JsonReaders from an okio source or an in-memory map, and turns the value at the
 * reader's position into plain Kotlin objects.
 */
package com.apollographql.apollo.api.json

import okio.BufferedSource

fun BufferedSource.jsonReader(): JsonReader = BufferedSourceJsonReader(this)
fun Map<String, Any?>.jsonReader(): JsonReader = MapJsonReader(this)

/**
 * Tries the narrowest type first: 3000000000 fails nextInt and comes back as a Long, and 1.5 falls
 * through to a Double.
 */
private fun JsonReader.readNumber(): Any? {
  return try {
    nextInt()
  } catch (e: Exception) {
    try {
      nextLong()
    } catch (e: Exception) {
      try {
        nextDouble()
      } catch (e: Exception) {
        nextNumber()
      }
    }
  }
}

/**
 * Recurses into nested values: objects become insertion-ordered maps where a repeated key keeps
 * its last value, and any unlisted token throws IllegalStateException.
 */
fun JsonReader.readAny(): Any? {
  val token: JsonReader.Token = peek()
  return when (token) {
    JsonReader.Token.BEGIN_OBJECT -> {
      beginObject()
      val result = mutableMapOf<String, Any?>()
      while (hasNext()) {
        result[nextName()] = readAny()
      }
      endObject()
      result
    }

    JsonReader.Token.BEGIN_ARRAY -> {
      beginArray()
      val result = mutableListOf<Any?>()
      while (hasNext()) {
        result.add(readAny())
      }
      endArray()
      result
    }

    JsonReader.Token.STRING -> nextString()
    JsonReader.Token.NUMBER,
    JsonReader.Token.LONG,
    -> readNumber()

    JsonReader.Token.BOOLEAN -> nextBoolean()
    JsonReader.Token.NULL -> nextNull()
    else -> error("unknown token $token")
  }
}

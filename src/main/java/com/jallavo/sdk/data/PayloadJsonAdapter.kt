/*
 * Reads and writes Payload JSON through Moshi's Int, String and Long adapters. button, campaign
 * and subscriber are required, and fromJson fails if any of them is absent or null. timestamp
 * alone is defaultable, so its bit in mask0 decides between the direct constructor and a reflected
 * defaults constructor cached in constructorRef.
 */
package com.jallavo.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    private val options = JsonReader.Options.of(
    "button",
    "campaign",
    "subscriber",
    "timestamp"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "button")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")
    @Volatile
    private var constructorRef: Constructor<Payload>? = null
    override fun fromJson(reader: JsonReader): Payload {
        val result: Payload
        reader.beginObject()
        // Required values start null so that a missing key can be told apart from one that was
        // read. timestamp starts at 0L, a placeholder the defaults constructor ignores while its
        // bit is set.
        var button: Int? = null
        var campaign: String? = null
        var subscriber: String? = null
        var timestamp: Long? = 0L
        var mask0 = -1
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> button = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
                    "button", reader)
                1 -> campaign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign",
                    "campaign", reader)
                2 -> subscriber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriber",
                    "subscriber", reader)
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    // 0xfffffff7 is -1 with bit 3 cleared, bit 3 being the parameter position of
                    // timestamp; as an Int it equals -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The timestamp was read, so the primary constructor can be used.
        if (mask0 == 0xfffffff7.toInt()) {
            // A missing required key fails with a JsonDataException naming it before the
            // constructor runs. timestamp!! cannot fail, because timestamp starts at 0L and only
            // receives non-null values.
            result = Payload(
                button = button ?: throw Util.missingProperty("button", "button", reader),
                campaign = campaign ?: throw Util.missingProperty("campaign", "campaign",
                    reader),
                subscriber = subscriber ?: throw Util.missingProperty("subscriber",
                    "subscriber", reader),
                timestamp = timestamp!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val local = constructorRef
            val finalConstructor: Constructor<Payload>
            if (local == null) {
                // The types mirror the Kotlin defaults constructor: the four properties, then the
                // int mask and the DefaultConstructorMarker.
                finalConstructor = Payload::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = finalConstructor
            } else {
                finalConstructor = local
            }
            // Example: JSON without timestamp leaves mask0 at -1, so 0L is passed and the
            // constructor substitutes System.currentTimeMillis() when the object is built.
            result = finalConstructor.newInstance(button ?: throw Util.missingProperty("button", "button",
                reader), campaign ?: throw Util.missingProperty("campaign", "campaign",
                reader), subscriber ?: throw Util.missingProperty("subscriber", "subscriber",
                reader), timestamp, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
        // Null values need a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        intAdapter.toJson(writer, value.button)
        writer.name("campaign")
        stringAdapter.toJson(writer, value.campaign)
        writer.name("subscriber")
        stringAdapter.toJson(writer, value.subscriber)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(Payload): 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payload").append(')')
    }
}

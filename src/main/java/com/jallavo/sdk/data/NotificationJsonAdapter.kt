/*
 * Reads and writes Notification JSON through Moshi's Int and String adapters. fromJson matches
 * each key by its index in options and keeps a bitmask of which of badge, vibrate and priority
 * were present. With all three present it calls the constructor directly. Otherwise it passes the
 * mask to a reflected defaults constructor, which is looked up once and cached in constructorRef.
 */
package com.jallavo.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * Each name's index here is the branch number in fromJson, so reordering the names changes
     * which property a key fills.
     */
    private val options = JsonReader.Options.of(
    "badge",
    "sound",
    "vibrate",
    "title",
    "body",
    "priority",
    "click_action"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "badge")
    /**
     * Serves sound, title, body and click_action, which may stay null and so carry no mask bit.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sound")
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vibrate")
    @Volatile
    private var constructorRef: Constructor<Notification>? = null
    override fun fromJson(reader: JsonReader): Notification {
        val result: Notification
        reader.beginObject()
        var badge: Int? = 0
        // All bits set means every defaultable parameter takes its default; reading badge, vibrate
        // or priority clears bit 0, 2 or 5, their parameter positions.
        var mask0 = -1
        var sound: String? = null
        var vibrate: String? = null
        var title: String? = null
        var body: String? = null
        var priority: Int? = 0
        var clickAction: String? = null
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for badge fails with a JsonDataException naming the property and
                    // the reader's path.
                    badge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge",
                        "badge", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> sound = stringAdapter.fromJson(reader)
                2 -> {
                    vibrate = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vibrate",
                        "vibrate", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> title = stringAdapter.fromJson(reader)
                4 -> body = stringAdapter.fromJson(reader)
                5 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "priority", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> clickAction = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used.
        if (mask0 == -38) {
            // -38 is -1 with bits 0, 2 and 5 cleared (-1 - 1 - 4 - 32), so all three defaultable
            // properties were supplied.
            result = Notification(
                badge = badge as Int,
                sound = sound,
                vibrate = vibrate as String,
                title = title,
                body = body,
                priority = priority as Int,
                click_action = clickAction
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val local = constructorRef
            val finalConstructor: Constructor<Notification>
            if (local == null) {
                // The types must match the Kotlin defaults constructor: the seven properties in
                // declaration order, then the int mask and the DefaultConstructorMarker.
                finalConstructor = Notification::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = finalConstructor
            } else {
                finalConstructor = local
            }
            // Example: JSON with only title leaves mask0 at -1, so the placeholders 0, null and 0
            // fill the badge, vibrate and priority slots and the constructor substitutes its
            // defaults; the trailing null fills the marker slot.
            result = finalConstructor.newInstance(badge, sound, vibrate, title, body, priority,
                clickAction, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Notification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        intAdapter.toJson(writer, value.badge)
        writer.name("sound")
        stringAdapter.toJson(writer, value.sound)
        writer.name("vibrate")
        nonNullStringAdapter.toJson(writer, value.vibrate)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("click_action")
        stringAdapter.toJson(writer, value.click_action)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(Notification): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }
}

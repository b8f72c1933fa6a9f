package com.jallavo.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for the "PushPushNotification" data class.
 *
 * This adapter is responsible for:
 * - Serializing "PushPushNotification" objects to JSON
 * - Deserializing JSON to "PushPushNotification" object
 */
class PushPushNotificationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushPushNotification>() {

    /**
     * JSON field names for the "PushPushNotification" properties.
     * Used when reading JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "project",
        "subscriber",
        "campaignId",
        "notification",
        "actions",
        "icon",
        "image",
        "redirectLink"
    )

    /** Adapter for handling String fields. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "project"
    )

    /** Adapter for handling Notification object. */
    private val notificationAdapter: JsonAdapter<Notification> = moshi.adapter(
        Notification::class.java, emptySet(), "notification"
    )

    /** Adapter for handling List<Action> type. */
    private val actionsAdapter: JsonAdapter<List<Action>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Action::class.java),
        emptySet(),
        "actions"
    )

    /**
     * Deserializes JSON into a "PushPushNotification" object.
     *
     * @param reader JSON reader containing the serialized push notification data
     * @return Deserialized push notification object
     */
    override fun fromJson(reader: JsonReader): PushPushNotification {
        // Initialize local variables for each property
        var project: String? = null
        var subscriber: String? = null
        var campaignId: String? = null
        var notification: Notification? = null
        var actions: List<Action>? = null
        var icon: String? = null
        var image: String? = null
        var redirectLink: String? = null

        // Begin parsing JSON object
        reader.beginObject()

        // Iterate through JSON properties
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for an unknown
            // key, so the branch numbers must follow the order of names in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is only caught by the
                // missingProperty checks after endObject. A repeated key overwrites the earlier
                // value.
                0 -> project = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("project", "project", reader)
                1 -> subscriber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriber", "subscriber", reader)
                2 -> campaignId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)
                3 -> notification = notificationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notification", "notification", reader)
                4 -> actions = actionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actions", "actions", reader)
                5 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                6 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                7 -> redirectLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "redirectLink",
                        "redirectLink",
                        reader
                    )
                -1 -> {
                    // On -1 the name is still unconsumed, so it is skipped before its value.
                    // Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // End parsing JSON object
        reader.endObject()

        // Validate that all required fields are present
        if (project == null) throw Util.missingProperty("project", "project", reader)
        // All eight properties are required, including icon, image and redirectLink. Empty strings
        // and an empty actions list pass these checks.
        if (subscriber == null) throw Util.missingProperty("subscriber", "subscriber", reader)
        if (campaignId == null) throw Util.missingProperty("campaignId", "campaignId", reader)
        if (notification == null) throw Util.missingProperty("notification", "notification", reader)
        if (actions == null) throw Util.missingProperty("actions", "actions", reader)
        if (icon == null) throw Util.missingProperty("icon", "icon", reader)
        if (image == null) throw Util.missingProperty("image", "image", reader)
        if (redirectLink == null) throw Util.missingProperty("redirectLink", "redirectLink", reader)

        // Create and return new "PushPushNotification" with parsed values
        return PushPushNotification(
            project = project,
            subscriber = subscriber,
            campaignId = campaignId,
            notification = notification,
            actions = actions,
            icon = icon,
            image = image,
            redirectLink = redirectLink
        )
    }

    /**
     * Serializes a "PushPushNotification" object to JSON.
     *
     * @param writer JSON writer to use for serialization
     * @param value The "PushPushNotification" object to serialize
     */
    override fun toJson(writer: JsonWriter, value: PushPushNotification?) {
        // Writing a null value is rejected here; an adapter wrapped with nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key names written here match the names in options, so the output can be read back by
        // fromJson. All eight keys are always written.
        writer.beginObject()

        // Write each property of the "PushPushNotification" object
        writer.name("project")
        stringAdapter.toJson(writer, value.project)

        writer.name("subscriber")
        stringAdapter.toJson(writer, value.subscriber)

        writer.name("campaignId")
        stringAdapter.toJson(writer, value.campaignId)

        writer.name("notification")
        notificationAdapter.toJson(writer, value.notification)

        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("image")
        stringAdapter.toJson(writer, value.image)

        writer.name("redirectLink")
        stringAdapter.toJson(writer, value.redirectLink)

        writer.endObject()
    }

    /**
     * Returns a string representation of this adapter.
     *
     * @return A descriptive string for debugging purposes
     */
    override fun toString(): String = buildString(42) {
        // The capacity 42 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 20 for the class name and 1 for ')'.
        append("GeneratedJsonAdapter(").append("PushPushNotification").append(')')
    }
}

/*
 * Converts SubscriptionType to and from a one-key JSON object: an "IN_APP" key carries the sku
 * string, and any other shape is read as External.
 */
package pl.lordator.android.lib.paywall.moshi.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import pl.lordator.android.lib.paywall.piano.model.SubscriptionType

class SubscriptionTypeAdapter : JsonAdapter<SubscriptionType>() {

    override fun fromJson(reader: JsonReader): SubscriptionType? {

        reader.beginObject()

        val subscriptionType =
            if (reader.hasNext() && reader.nextName() == "IN_APP") {

                val sku = reader.nextString()
                SubscriptionType.InApp(sku)

            } else {

                SubscriptionType.External
            }

        reader.endObject()

        return subscriptionType
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionType?) {

        writer.beginObject()

        if (value is SubscriptionType.InApp) {

            writer.name("IN_APP")
            writer.value(value.sku)

        } else {

            writer.name("EXTERNAL")
            writer.nullValue()
        }

        writer.endObject()
    }
}

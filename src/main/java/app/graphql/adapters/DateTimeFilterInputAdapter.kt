/*
 * Writes a DateTimeFilterInput as bare name/value pairs with no braces, so the caller must already
 * have a JSON object open; fromJson always throws, which makes the type write-only. Each of gt and
 * lt is written only when it is Optional.Present, and its value goes through the untyped
 * NullableAnyAdapter.
 */
package app.graphql.adapters

import app.filter.DateTimeFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableAnyAdapter

object DateTimeFilterInputAdapter : Adapter<DateTimeFilterInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTimeFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTimeFilterInput) {
        // An Absent field writes no key at all, while Present(null) writes the key with a JSON
        // null.
        if (value.gt is Optional.Present) {
            writer.name("gt")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.gt)
        }
        if (value.lt is Optional.Present) {
            writer.name("lt")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.lt)
        }
    }
}

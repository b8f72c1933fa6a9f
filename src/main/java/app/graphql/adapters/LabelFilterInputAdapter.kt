/*
 * Writes a LabelFilterInput into a JSON object that the caller has already opened; fromJson always
 * throws, so the type is write-only. Its one field, name, is written only when it is
 * Optional.Present, and its value passes through present(), nullable() and obj() around
 * LabelNameFilterInputAdapter.
 */
package app.graphql.adapters

import app.filter.LabelFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object LabelFilterInputAdapter: Adapter<LabelFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelFilterInput) {
        // obj() supplies the braces that LabelNameFilterInputAdapter never writes itself; an
        // Absent name leaves the key out entirely.
        if(value.name is Optional.Present) {
            writer.name("name")
            // Present(null) is written as JSON null. A non-null value becomes a nested object
            // through LabelNameFilterInputAdapter.
            LabelNameFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
        }
    }
}

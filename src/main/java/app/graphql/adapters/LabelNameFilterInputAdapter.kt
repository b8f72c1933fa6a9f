/*
 * Writes a LabelNameFilterInput as a single eq pair and opens no object of its own, so it depends
 * on a wrapper such as the obj() used in LabelFilterInputAdapter; fromJson always throws.
 */
package app.graphql.adapters

import app.filter.LabelNameFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object LabelNameFilterInputAdapter : Adapter<LabelNameFilterInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelNameFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelNameFilterInput) {
        // eq has no presence check, so the key is written on every call.
        writer.name("eq")
        StringAdapter.toJson(writer, customScalarAdapters, value.eq)
    }
}

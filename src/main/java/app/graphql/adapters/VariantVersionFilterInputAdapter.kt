/*
 * Writes a version filter with exactly one required key, "eq", and rejects any attempt to read
 * one. NodeConfigsFilterInputAdapter nests it under "version" only when that field is Present.
 */
package app.graphql.adapters

import app.filter.VariantVersionFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object VariantVersionFilterInputAdapter : Adapter<VariantVersionFilterInput> {
    /**
     * Parsing always throws, because this input type is only ever sent.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VariantVersionFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VariantVersionFilterInput
    ) {
        // "eq" is written on every call. StringAdapter takes a non-null String, so this filter
        // cannot send null.
        writer.name("eq")
        StringAdapter.toJson(writer, customScalarAdapters, (value.eq))
    }
}

/*
 * Maps the ListStyleEnum GraphQL enum to and from its JSON string. Reading goes through
 * safeValueOf and writing emits rawValue, so both directions agree on the same raw string.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.ListStyleEnum

object ListStyleEnumAdapter : Adapter<ListStyleEnum> {

    /**
     * nextString()!! fails on a JSON null value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListStyleEnum = ListStyleEnum.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListStyleEnum) {
        // The raw GraphQL value is written.
        writer.value(value.rawValue)
    }
}

/*
 * Maps GetNodeConfigsQuery.Magazine_17 to and from JSON. It carries a single required, untyped
 * "data" field via AnyAdapter, so any JSON shape under that key is accepted.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_17Adapter : Adapter<GetNodeConfigsQuery.Magazine_17> {
    private val FIELD_NAMES = listOf("data")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNodeConfigsQuery.Magazine_17 {
        var data: Any? = null
        // Fields are consumed until selectName stops returning 0. A repeated "data" key replaces
        // the value read earlier.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {} the check fails and throws. Otherwise the smart-cast non-null data goes straight
        // into Magazine_17.
        if (data == null) throw AdapterUtils.missingFieldException(reader, "data")
        return GetNodeConfigsQuery.Magazine_17(data)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.Magazine_17,
    ) {
        // Writes only this pair, so the caller must already have opened the surrounding object.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

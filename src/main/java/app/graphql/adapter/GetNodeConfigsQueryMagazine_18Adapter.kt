/*
 * Maps GetNodeConfigsQuery.Magazine_18 to and from JSON. The one required "data" field passes
 * through AnyAdapter in both directions, with no check on its inner structure.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_18Adapter : Adapter<GetNodeConfigsQuery.Magazine_18> {
    private val FIELD_NAMES = listOf("data")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetNodeConfigsQuery.Magazine_18 {
        var data: Any? = null
        // Only index 0 is handled; every other selectName result ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Thrown when no "data" key was read, so a Magazine_18 never holds a null value.
        if (data == null) throw AdapterUtils.missingFieldException(reader, "data")
        return GetNodeConfigsQuery.Magazine_18(data)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.Magazine_18,
    ) {
        // The field name must precede its value, which AnyAdapter writes from value.data.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

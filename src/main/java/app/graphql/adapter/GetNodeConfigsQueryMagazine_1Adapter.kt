/*
 * Reads and writes a Magazine_1 whose only field, "data", is required and kept as untyped JSON
 * through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_1Adapter : Adapter<GetNodeConfigsQuery.Magazine_1> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_1 {
        var data: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 means the "data" key, and a repeated key overwrites the earlier value.
                // Any other result, including the end of the object, exits the loop.
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elvis throw makes a missing key and a JSON null fail the same way, since both leave
        // data null.
        return GetNodeConfigsQuery.Magazine_1(
            data = data ?: throw AdapterUtils.missingFieldException(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_1) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

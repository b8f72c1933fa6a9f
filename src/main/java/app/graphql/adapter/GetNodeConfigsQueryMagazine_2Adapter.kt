/*
 * Maps GetNodeConfigsQuery.Magazine_2 to and from JSON, carrying one required "data" field as an
 * untyped value through AnyAdapter. A missing field is rejected with
 * AdapterUtils.missingFieldException.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_2Adapter : Adapter<GetNodeConfigsQuery.Magazine_2> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_2 {
        var data: Any? = null
        // The loop breaks as soon as selectName returns anything other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elvis throw runs only when no "data" key was read. Otherwise the last value read
        // becomes Magazine_2.data.
        return GetNodeConfigsQuery.Magazine_2(
            data = data ?: throw AdapterUtils.missingFieldException(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_2) {
        // Writes only the name and value, leaving the enclosing object to the caller.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

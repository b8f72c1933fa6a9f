/*
 * Maps GetNodeConfigsQuery.Magazine_19 to and from JSON. Its single required "data" field is read
 * through AnyAdapter, and the missing-field check happens inside the constructor call.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_19Adapter : Adapter<GetNodeConfigsQuery.Magazine_19> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_19 {
        var data: Any? = null
        // Each "data" key overwrites the variable, so with duplicates the last value read is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For {} data is null and the elvis operator throws. For {"data": X} the result is
        // Magazine_19(X).
        return GetNodeConfigsQuery.Magazine_19(
            data = data ?: throw AdapterUtils.missingFieldException(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_19) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

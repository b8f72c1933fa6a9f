/*
 * Maps GetNodeConfigsQuery.Magazine_13 to and from JSON. The one required "data" field is read
 * through AnyAdapter, and the missing-field check is folded into the constructor call with an
 * elvis throw.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_13Adapter : Adapter<GetNodeConfigsQuery.Magazine_13> {
    private val RESPONSE_NAMES = listOf("data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_13 {
        var data: Any? = null
        // The forLoop label makes the break below leave this while loop rather than just the when.
        forLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@forLoop
            }
        }
        // For {} data is null, so the elvis operator throws before Magazine_13 is built. For
        // {"data": X} it builds Magazine_13(X).
        return GetNodeConfigsQuery.Magazine_13(
            data = data ?: throw AdapterUtils.missingFieldException(reader, "data")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_13) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

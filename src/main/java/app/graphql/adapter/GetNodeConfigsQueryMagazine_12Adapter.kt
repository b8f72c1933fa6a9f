/*
 * Maps GetNodeConfigsQuery.Magazine_12 to and from JSON. The single required "data" field is
 * handled by AnyAdapter, and fromJson returns from inside its loop.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_12Adapter: Adapter<GetNodeConfigsQuery.Magazine_12> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_12 {
        var data: Any? = null

        // The loop ends only through the else branch, which validates and returns, so no code
        // follows it.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> data = com.apollographql.apollo.api.AnyAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // With no "data" key read, data is still null and the exception stops
                    // construction.
                    if(data == null) throw AdapterUtils.missingFieldException(reader, "data")

                    return GetNodeConfigsQuery.Magazine_12(
                        data = data
                    )
                }
            }
        }
    }

    /**
     * Writes only the name and value; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_12) {
        writer.name("data")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Initialized when the object loads, so placing it after the methods is harmless.
     */
    private val RESPONSE_NAMES = listOf("data")
}

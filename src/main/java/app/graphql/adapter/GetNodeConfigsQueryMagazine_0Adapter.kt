/*
 * Maps GetNodeConfigsQuery.Magazine_0 to and from JSON, carrying one required "data" field as an
 * untyped value through AnyAdapter. The loop exits only from its else branch, which either returns
 * or throws.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_0Adapter: Adapter<GetNodeConfigsQuery.Magazine_0> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_0 {
        var data: Any? = null

        // Each "data" key read overwrites data. Any other selectName result moves to the else
        // branch, which ends the loop.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> data = com.apollographql.apollo.api.AnyAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // Thrown when no "data" key was read, so a Magazine_0 is never built without
                    // it.
                    if(data == null) throw AdapterUtils.missingFieldException(reader, "data")

                    return GetNodeConfigsQuery.Magazine_0(
                        data = data
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.Magazine_0
    ) {
        writer.name("data")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Initialized when the object loads, so its position after the methods has no effect on
     * fromJson.
     */
    private val RESPONSE_NAMES = listOf("data")
}

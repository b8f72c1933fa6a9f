/*
 * Maps GetNodeConfigsQuery.Magazine_11 to and from JSON with one required, untyped "data" field
 * passed through AnyAdapter. The else branch is the only exit from the read loop.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_11Adapter: Adapter<GetNodeConfigsQuery.Magazine_11> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_11 {
        var data: Any? = null

        // Reads until selectName gives something other than 0. A duplicate "data" key replaces the
        // earlier value.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> data = com.apollographql.apollo.api.AnyAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // For {} data is null here and the exception is thrown. Otherwise the value
                    // just read is wrapped and returned.
                    if(data == null) throw AdapterUtils.missingFieldException(reader, "data")

                    return GetNodeConfigsQuery.Magazine_11(
                        data = data
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.Magazine_11
    ) {
        writer.name("data")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Declared at the end of the object, but initialized as the object loads, so fromJson always
     * sees it.
     */
    private val RESPONSE_NAMES = listOf("data")
}

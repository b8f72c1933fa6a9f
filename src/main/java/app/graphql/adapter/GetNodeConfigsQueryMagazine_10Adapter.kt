/*
 * Maps GetNodeConfigsQuery.Magazine_10 to and from JSON through AnyAdapter, with one required
 * "data" field. fromJson returns from within the loop's else branch rather than breaking out of
 * it.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_10Adapter: Adapter<GetNodeConfigsQuery.Magazine_10> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_10 {
        var data: Any? = null

        // For {"data": X} the first pass stores X. The next pass reaches the else branch, which
        // returns Magazine_10(X).
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> data = com.apollographql.apollo.api.AnyAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // A missing "data" key leaves data null, so this throws rather than returning
                    // an incomplete value.
                    if(data == null) throw AdapterUtils.missingFieldException(reader, "data")

                    return GetNodeConfigsQuery.Magazine_10(
                        data = data
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.Magazine_10
    ) {
        writer.name("data")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Initialized with the object, before any method call, even though it is written last.
     */
    private val RESPONSE_NAMES = listOf("data")
}

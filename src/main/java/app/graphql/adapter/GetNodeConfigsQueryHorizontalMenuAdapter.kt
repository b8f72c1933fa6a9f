/*
 * Maps GetNodeConfigsQuery.HorizontalMenu to and from JSON. It reads a single required "data"
 * field through AnyAdapter and returns directly from inside the loop once the field list is
 * exhausted.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryHorizontalMenuAdapter: Adapter<GetNodeConfigsQuery.HorizontalMenu> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.HorizontalMenu {
        var data: Any? = null

        // There is no break here: the else branch either throws or returns, and that is the only
        // way out of the loop.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> data = com.apollographql.apollo.api.AnyAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // With {} data is still null here, so the exception is thrown. With {"data":
                    // X} a HorizontalMenu holding X is returned.
                    if(data == null) throw AdapterUtils.missingFieldException(reader, "data")

                    return GetNodeConfigsQuery.HorizontalMenu(
                        data = data
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetNodeConfigsQuery.HorizontalMenu
    ) {
        writer.name("data")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Declared after the methods, but still initialized when the object first loads, before
     * fromJson can run.
     */
    private val RESPONSE_NAMES = listOf("data")
}

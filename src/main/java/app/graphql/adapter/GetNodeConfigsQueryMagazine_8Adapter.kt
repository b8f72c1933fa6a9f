/*
 * Reads and writes GetNodeConfigsQuery.Magazine_8, an object with a single required "data" field
 * whose untyped value goes through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryMagazine_8Adapter: Adapter<GetNodeConfigsQuery.Magazine_8> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_8 {
        var _data: Any? = null

        while (true) {
            // If "data" repeats, the last value is kept. Any other index exits the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // When "data" never appeared, _data is still null here and the missing-field exception is
        // thrown.
        return GetNodeConfigsQuery.Magazine_8(_data ?: throw missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_8) {
        // Writes the field only. The enclosing braces come from whoever calls toJson.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

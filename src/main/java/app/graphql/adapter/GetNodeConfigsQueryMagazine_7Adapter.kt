/*
 * Reads and writes GetNodeConfigsQuery.Magazine_7, whose one required "data" field holds a value
 * of any shape, read and written by AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryMagazine_7Adapter: Adapter<GetNodeConfigsQuery.Magazine_7> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_7 {
        var _data: Any? = null

        while (true) {
            // A second "data" key replaces the first. Any index other than 0 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A payload without "data", e.g. {}, reaches this line with _data still null and throws.
        return GetNodeConfigsQuery.Magazine_7(_data ?: throw missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_7) {
        // No beginObject or endObject here, so the caller must wrap the output in an object.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

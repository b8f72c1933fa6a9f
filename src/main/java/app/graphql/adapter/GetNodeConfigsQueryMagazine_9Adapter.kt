/*
 * Reads and writes GetNodeConfigsQuery.Magazine_9, whose one required "data" field carries a value
 * of no fixed shape via AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryMagazine_9Adapter: Adapter<GetNodeConfigsQuery.Magazine_9> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_9 {
        var _data: Any? = null

        while (true) {
            // The last of several "data" keys wins. Any index other than 0 stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object lacking "data", such as {}, leaves _data null and throws here instead of
        // building Magazine_9.
        return GetNodeConfigsQuery.Magazine_9(_data ?: throw missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_9) {
        // Only the name and value are written. Opening and closing the object is left to the
        // caller.
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

/*
 * Reads and writes GetNodeConfigsQuery.Magazine_6, an object with a single required "data" field
 * whose untyped value goes through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_6Adapter : Adapter<GetNodeConfigsQuery.Magazine_6> {
    private val FIELD_NAMES = listOf("data")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_6 {
        var data: Any? = null
        
        while (true) {
            // Any index other than 0 builds the result and returns at once. A later duplicate
            // "data" replaces an earlier one, and a payload without it, such as {}, throws.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetNodeConfigsQuery.Magazine_6(
                    data ?: throw missingFieldException(reader, "data")
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_6) {
        // Only the field is written. The caller is responsible for beginObject and endObject.
        writer.apply {
            name("data")
            AnyAdapter.toJson(this, customScalarAdapters, value.data)
        }
    }
}

/*
 * Reads and writes GetNodeConfigsQuery.Magazine_4, whose single required "data" field carries an
 * untyped value handled by AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_4Adapter : Adapter<GetNodeConfigsQuery.Magazine_4> {
    private val FIELD_NAMES = listOf("data")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_4 {
        var data: Any? = null
        
        while (true) {
            // The object is built inside the else branch, so the method returns as soon as
            // selectName gives anything but 0. A repeated "data" key keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetNodeConfigsQuery.Magazine_4(
                    data ?: throw missingFieldException(reader, "data")
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_4) {
        // Writes just the name and value, without beginObject or endObject, so the caller must
        // open and close the object.
        writer.apply {
            name("data")
            AnyAdapter.toJson(this, customScalarAdapters, value.data)
        }
    }
}

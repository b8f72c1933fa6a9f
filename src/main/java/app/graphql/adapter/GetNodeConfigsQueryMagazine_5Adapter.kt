/*
 * Reads and writes GetNodeConfigsQuery.Magazine_5, an object whose one required "data" field holds
 * an untyped value passed through AnyAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetNodeConfigsQueryMagazine_5Adapter : Adapter<GetNodeConfigsQuery.Magazine_5> {
    private val FIELD_NAMES = listOf("data")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_5 {
        var data: Any? = null
        
        while (true) {
            // The method returns from the else branch on the first index other than 0. If "data"
            // occurs twice, the later value wins. If it never occurs, the throw fires, as for {}.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetNodeConfigsQuery.Magazine_5(
                    data ?: throw missingFieldException(reader, "data")
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_5) {
        // Emits only the "data" name and value. The braces of the surrounding object come from the
        // caller.
        writer.apply {
            name("data")
            AnyAdapter.toJson(this, customScalarAdapters, value.data)
        }
    }
}

/*
 * Converts a Magazine_15 between JSON and its model, keeping the one required "data" field as
 * untyped JSON via AnyAdapter. fromJson matches keys with selectName against a one-entry name
 * list, then checks the field before building the model. toJson writes the single name and value
 * pair.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetNodeConfigsQueryMagazine_15Adapter : Adapter<GetNodeConfigsQuery.Magazine_15> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Magazine_15 {
        var data: Any? = null
        // Any selectName result other than 0 ends the loop; a repeated data field overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val dataObj = data

        // An absent data field throws instead of building Magazine15.
        if (dataObj == null) {
            throw missingFieldException(reader, "data")
        }
        return GetNodeConfigsQuery.Magazine_15(dataObj)
    }

    /**
     * toJson emits only the "data" name and its value, so the caller must already have opened the
     * enclosing object and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Magazine_15) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

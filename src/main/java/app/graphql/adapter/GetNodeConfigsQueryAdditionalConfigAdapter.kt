/*
 * Maps GetNodeConfigsQuery.AdditionalConfig to and from JSON. Its one required field, "data", is
 * carried as an untyped value through AnyAdapter, so its inner structure is not checked here. The
 * reader must already be positioned inside the object.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryAdditionalConfigAdapter: Adapter<GetNodeConfigsQuery.AdditionalConfig> {
    private val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.AdditionalConfig {
        var _data: Any? = null

        // Fields are consumed until selectName stops returning 0. A repeated "data" key replaces
        // the value read earlier.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _data = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {} the variable _data is still null at this point, so missingField is thrown instead
        // of building an AdditionalConfig.
        return GetNodeConfigsQuery.AdditionalConfig(_data ?: throw missingField(reader, "data"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.AdditionalConfig) {
        writer.name("data")
        AnyAdapter.toJson(writer, customScalarAdapters, value.data)
    }
}

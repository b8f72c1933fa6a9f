/*
 * Maps a GetNodeConfigsQuery.Node object to and from JSON: an untyped "id" via AnyAdapter, a
 * "name" string, and a "configs" array whose elements go to GetNodeConfigsQueryConfigAdapter. All
 * three fields are required on read, and toJson emits them in the fixed order id, name, configs.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GetNodeConfigsQueryNodeAdapter: Adapter<GetNodeConfigsQuery.Node> {
    /**
     * The position of each name is the index selectName returns and the when branches match on.
     * Reordering this list means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "configs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNodeConfigsQuery.Node {
        var _id: Any? = null
        var _name: String? = null
        var _configs: List<GetNodeConfigsQuery.Config>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // configs must be a JSON array, and each element is read as an object by
                // GetNodeConfigsQueryConfigAdapter.
                2 -> _configs = GetNodeConfigsQueryConfigAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Checks run in the order id, name, configs, so the first absent one is reported;
        // {"id":1,"name":"x"} fails on "configs". An empty configs array is a non-null empty list
        // and passes.
        return GetNodeConfigsQuery.Node(
            id = _id ?: throw missingField(reader, "id"),
            name = _name ?: throw missingField(reader, "name"),
            configs = _configs ?: throw missingField(reader, "configs")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNodeConfigsQuery.Node) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("configs")
        // Each config is written as its own object inside the array, in list order.
        GetNodeConfigsQueryConfigAdapter.obj().list().toJson(writer, customScalarAdapters, value.configs)
    }
}

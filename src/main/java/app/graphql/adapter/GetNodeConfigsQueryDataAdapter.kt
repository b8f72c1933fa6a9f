/*
 * Converts the top-level GetNodeConfigsQuery response into Data and back. The nested node object
 * is delegated to GetNodeConfigsQueryNodeAdapter, wrapped by obj() to enter and leave the JSON
 * object and by nullable() to accept JSON null.
 */
package app.graphql.adapter

import app.graphql.collection.GetNodeConfigsQuery.Data
import app.graphql.collection.GetNodeConfigsQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetNodeConfigsQueryDataAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("node")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // The node field is optional: an absent key or a JSON null leaves this null, and Data(node =
    // null) is returned without any exception.
    var node: Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same wrapped adapter chain is used on the write side below, so reading and writing
        // treat null the same way.
        0 -> node = GetNodeConfigsQueryNodeAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
        node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    // Writes "node" even when value.node is null, so the output always contains the key.
    writer.name("node")
    GetNodeConfigsQueryNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}

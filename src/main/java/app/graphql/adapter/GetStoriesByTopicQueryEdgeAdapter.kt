/*
 * Converts one edge of the topic query's story list, which holds a required node and an optional
 * cursor of any JSON type. The node goes through GetStoriesByTopicQueryNodeAdapter inside a
 * buffered obj(true). That adapter needs the buffering because it rewinds the node object to read
 * its fragment.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByTopicQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetStoriesByTopicQueryEdgeAdapter : Adapter<GetStoriesByTopicQuery.Edge> {
    private val FIELD_NAMES = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByTopicQuery.Edge {
        var node: GetStoriesByTopicQuery.Node? = null
        var cursor: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the whole node object in memory before GetStoriesByTopicQueryNodeAdapter reads
                // it.
                0 -> node = GetStoriesByTopicQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> cursor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only node is required: an edge without "cursor", or with "cursor": null, keeps cursor as
        // null.
        if (node == null) throw AdapterUtils.missingFieldException(reader, "node")
        return GetStoriesByTopicQuery.Edge(node = node, cursor = cursor)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStoriesByTopicQuery.Edge,
    ) {
        writer.name("node")
        GetStoriesByTopicQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        // cursor is always written, so a null cursor comes out as "cursor": null instead of being
        // left out.
        writer.name("cursor")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}

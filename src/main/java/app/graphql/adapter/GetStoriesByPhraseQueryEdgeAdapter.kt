/*
 * Converts one edge of GetStoriesByPhraseQuery, an object with a required node. fromJson reads
 * node through GetStoriesByPhraseQueryNodeAdapter in a buffered obj(true) wrapper and throws
 * through AdapterUtils.missingFieldException when none was read. toJson writes node with the same
 * flag, so both directions use the same wrapper.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByPhraseQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetStoriesByPhraseQueryEdgeAdapter : Adapter<GetStoriesByPhraseQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByPhraseQuery.Edge {
        var node: GetStoriesByPhraseQuery.Node? = null
        // The forLoop label names the while loop, so break@forLoop below leaves the loop and not
        // just the when.
        forLoop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The node is read as a nested JSON object through GetStoriesByPhraseQueryNodeAdapter.
                0 -> node = GetStoriesByPhraseQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@forLoop
            }
        }
        return GetStoriesByPhraseQuery.Edge(
            node = node ?: throw AdapterUtils.missingFieldException(reader, "node")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByPhraseQuery.Edge) {
        writer.name("node")
        GetStoriesByPhraseQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

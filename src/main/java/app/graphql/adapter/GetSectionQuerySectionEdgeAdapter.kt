/*
 * Converts one edge of GetSectionQuery, an object holding a single required node key. fromJson
 * hands the node to GetSectionQuerySectionNodeAdapter through a buffered obj(true) wrapper. It
 * throws through AdapterUtils.missingFieldException when no node was read. toJson writes the node
 * through the same wrapper.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetSectionQuerySectionEdgeAdapter : Adapter<GetSectionQuery.SectionEdge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQuery.SectionEdge {
        var node: GetSectionQuery.SectionNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object so GetSectionQuerySectionNodeAdapter can rewind over it.
                // toJson uses the same wrapper, so both directions agree.
                0 -> node = GetSectionQuerySectionNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check runs only after the loop ends, so an absent key and an empty edge object both
        // end up here. node is not wrapped in nullable(), so it must be a JSON object.
        return GetSectionQuery.SectionEdge(
            node = node ?: throw AdapterUtils.missingFieldException(reader, "node")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionQuery.SectionEdge) {
        writer.name("node")
        GetSectionQuerySectionNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

/*
 * Reads and writes GetSectionPageQuery.SectionPageEdge, an object with a required untyped "cursor"
 * read by AnyAdapter and a required "node" handed to GetSectionPageQuerySectionPageNodeAdapter.
 * The node adapter is wrapped with obj(true) on both read and write, which gives it a buffered
 * object it can rewind over to re-read for the fragment.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetSectionPageQuerySectionPageEdgeAdapter : Adapter<GetSectionPageQuery.SectionPageEdge> {
    private val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionPageQuery.SectionPageEdge {
        var cursor: Any? = null
        var node: GetSectionPageQuery.SectionPageNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cursor = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = GetSectionPageQuerySectionPageNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // cursor is checked before node. So {} is reported as missing "cursor", and only a payload
        // with a cursor but no node fails on "node".
        val cursorObj = cursor

        if (cursorObj == null) {
            throw missingFieldException(reader, "cursor")
        }

        val nodeObj = node

        if (nodeObj == null) {
            throw missingFieldException(reader, "node")
        }

        // Arguments are positional: cursor first, then node.
        return GetSectionPageQuery.SectionPageEdge(cursorObj, nodeObj)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionPageQuery.SectionPageEdge) {
        writer.name("cursor")
        AnyAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        GetSectionPageQuerySectionPageNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

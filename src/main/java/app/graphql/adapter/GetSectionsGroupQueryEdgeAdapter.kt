/*
 * Converts one edge of GetSectionsGroupQuery, an object with a required node. fromJson passes the
 * node to GetSectionsGroupQueryNodeAdapter inside a buffered obj(true) wrapper and throws through
 * missingField when no node was read. toJson writes the node through the same wrapper, so reading
 * and writing agree on the object boundaries.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GetSectionsGroupQueryEdgeAdapter: Adapter<GetSectionsGroupQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionsGroupQuery.Edge {
        var _node: GetSectionsGroupQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the node object so GetSectionsGroupQueryNodeAdapter can rewind and read it
                // a second time for its fragment.
                0 -> _node = GetSectionsGroupQueryNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only a loop that ended without reading node reaches missingField. node has no nullable()
        // wrapper, so it must be a JSON object.
        return GetSectionsGroupQuery.Edge(_node ?: throw missingField(reader, "node"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionsGroupQuery.Edge) {
        writer.name("node")
        GetSectionsGroupQueryNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

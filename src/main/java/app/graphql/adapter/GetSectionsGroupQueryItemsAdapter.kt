/*
 * Converts the items object of GetSectionsGroupQuery, which carries the required edges array.
 * fromJson reads each array element as an object through GetSectionsGroupQueryEdgeAdapter and
 * throws through missingField if edges never appeared. toJson writes the list back under edges.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object GetSectionsGroupQueryItemsAdapter: Adapter<GetSectionsGroupQuery.Items> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionsGroupQuery.Items {
        var _edges: List<GetSectionsGroupQuery.Edge>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _edges = GetSectionsGroupQueryEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An empty edges array passes as an empty list, and only an absent key throws. A repeated
        // edges key keeps the last list read.
        return GetSectionsGroupQuery.Items(_edges ?: throw missingField(reader, "edges"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionsGroupQuery.Items) {
        writer.name("edges")
        GetSectionsGroupQueryEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

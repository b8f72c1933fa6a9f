/*
 * Converts the "stories" object of the topic query, which holds one required list of edges. Each
 * edge object goes through GetStoriesByTopicQueryEdgeAdapter via obj().list(), and the result is
 * handed back to GetStoriesByTopicQueryDataAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByTopicQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object GetStoriesByTopicQueryStoriesAdapter : Adapter<GetStoriesByTopicQuery.Stories> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByTopicQuery.Stories {
        var edges: List<GetStoriesByTopicQuery.Edge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element must be a JSON object; obj() opens and closes it around
                // GetStoriesByTopicQueryEdgeAdapter.
                0 -> edges = GetStoriesByTopicQueryEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "edges" key throws, but an empty array is accepted and gives an empty list, so
        // callers must handle zero edges.
        return GetStoriesByTopicQuery.Stories(
            edges = edges ?: throw AdapterUtils.missingFieldException(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByTopicQuery.Stories) {
        writer.name("edges")
        // Writing goes through the same obj().list() chain, producing one JSON object per edge
        // inside a JSON array.
        GetStoriesByTopicQueryEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/*
 * Converts the "stories" object of GetStoriesByPhraseQuery to and from JSON. fromJson scans the
 * field names for "edges", hands the array to GetStoriesByPhraseQueryEdgeAdapter one object per
 * element, and requires that key. toJson writes the same single key back, while the caller opens
 * and closes the surrounding object.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByPhraseQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetStoriesByPhraseQueryStoriesAdapter : Adapter<GetStoriesByPhraseQuery.Stories> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByPhraseQuery.Stories {
        var edges: List<GetStoriesByPhraseQuery.Edge>? = null
        // The loop runs until selectName gives an index outside RESPONSE_NAMES, and a repeated
        // "edges" key replaces the earlier list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is parsed by GetStoriesByPhraseQueryEdgeAdapter; an empty array gives an empty
                // list, which passes the null check below.
                0 -> edges = GetStoriesByPhraseQueryEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val edgesObj = edges

        // A missing key throws here, so Stories is never built with null edges.
        if (edgesObj == null) {
            throw missingFieldException(reader, "edges")
        }
        return GetStoriesByPhraseQuery.Stories(edgesObj)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByPhraseQuery.Stories) {
        writer.name("edges")
        // Edges are written in list order, each as a nested JSON object.
        GetStoriesByPhraseQueryEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

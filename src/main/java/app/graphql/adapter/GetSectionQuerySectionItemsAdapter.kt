/*
 * Converts the items object of GetSectionQuery, which holds the required edges array. fromJson
 * reads edges as a list of objects through GetSectionQuerySectionEdgeAdapter. It throws through
 * AdapterUtils.missingFieldException when the key never appeared. toJson writes the list back
 * under the same key with the same obj().list() chain.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object GetSectionQuerySectionItemsAdapter : Adapter<GetSectionQuery.SectionItems> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQuery.SectionItems {
        var edges: List<GetSectionQuery.SectionEdge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element must be a JSON object; obj() opens and closes it around
                // GetSectionQuerySectionEdgeAdapter.
                0 -> edges = GetSectionQuerySectionEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty array gives an empty list and passes. Only a missing edges key reaches the
        // throw, and list() is not wrapped in nullable().
        return GetSectionQuery.SectionItems(
            edges = edges ?: throw AdapterUtils.missingFieldException(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionQuery.SectionItems) {
        writer.name("edges")
        GetSectionQuerySectionEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

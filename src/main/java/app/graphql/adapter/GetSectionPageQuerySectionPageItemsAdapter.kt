/*
 * Converts the paginated items of GetSectionPageQuery between JSON and SectionPageItems. "edges"
 * is an array whose elements go through GetSectionPageQuerySectionPageEdgeAdapter, and "pageInfo"
 * is an optional object read by GetSectionPageQuerySectionPageInfoAdapter. fromJson accepts both
 * keys in any order and fails only when edges never appeared. toJson always writes edges first,
 * then pageInfo.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetSectionPageQuerySectionPageItemsAdapter : Adapter<GetSectionPageQuery.SectionPageItems> {
    /**
     * Index 0 reads edges and index 1 reads pageInfo, so reordering this list swaps which branch
     * handles each key.
     */
    private val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionPageQuery.SectionPageItems {
        var edges: List<GetSectionPageQuery.SectionPageEdge>? = null
        var pageInfo: GetSectionPageQuery.SectionPageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // List entries are not nullable, and each goes through GetSectionPageQuerySectionPageEdgeAdapter, which requires
                // both cursor and node.
                0 -> edges = GetSectionPageQuerySectionPageEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // pageInfo may be null or absent; only edges is required below.
                1 -> pageInfo = GetSectionPageQuerySectionPageInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Copying into a local val lets Kotlin smart-cast it to non-null after the check.
        val edgesObj = edges

        if (edgesObj == null) {
            throw missingFieldException(reader, "edges")
        }
        // An empty array still passes. For example, {"edges": []} gives zero edges and a null
        // pageInfo.
        return GetSectionPageQuery.SectionPageItems(edgesObj, pageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionPageQuery.SectionPageItems) {
        writer.name("edges")
        GetSectionPageQuerySectionPageEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        // A null pageInfo is still written under its name.
        GetSectionPageQuerySectionPageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.json.JsonReader

object EdgesPageInfoAdapter : Adapter<GetSectionPageQuery.SectionPageItems> {
    private val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionPageQuery.SectionPageItems {
        var edges: List<GetSectionPageQuery.SectionPageEdge>? = null
        var pageInfo: GetSectionPageQuery.SectionPageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // List entries are not nullable, and each goes through EdgeAdapter, which requires
                // both cursor and node.
                0 -> edges = Adapters.list(Adapters.obj(EdgeAdapter)).fromJson(reader, customScalarAdapters)
                // pageInfo may be null or absent; only edges is required below.
                1 -> pageInfo = Adapters.nullable(Adapters.obj(PageInfoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val edgesObj = edges

        if (edgesObj == null) {
            throw missingFieldException(reader, "edges")
        }
        return GetSectionPageQuery.SectionPageItems(edgesObj, pageInfo)
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetSectionPageQuery.SectionPageItems) {
        writer.name("edges")
        Adapters.list(Adapters.obj(EdgeAdapter)).toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        // A null pageInfo is still written under its name.
        Adapters.nullable(Adapters.obj(PageInfoAdapter)).toJson(writer, customScalarAdapters, value.pageInfo)
    }
}

/*
 * Decodes a GetSectionPageQuery.SectionPageNode by reading "__typename" first, rewinding, then
 * letting SectionItemFragmentAdapter read the same object from its start.
 * GetSectionPageQuerySectionPageEdgeAdapter calls this adapter through obj(true), which supplies
 * the buffered object the rewind relies on.
 */
package app.graphql.adapter

import app.adapter.SectionItemFragmentAdapter
import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionPageQuerySectionPageNodeAdapter : Adapter<GetSectionPageQuery.SectionPageNode> {
    private val FIELD_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSectionPageQuery.SectionPageNode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val sectionItemFragment = SectionItemFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs after the fragment has been read. A fault in the fragment data
        // is therefore raised before a missing "__typename" is reported.
        if (__typename == null) throw AdapterUtils.missingFieldException(reader, "__typename")
        return GetSectionPageQuery.SectionPageNode(
            __typename = __typename,
            sectionItemFragment = sectionItemFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSectionPageQuery.SectionPageNode,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are appended to the same object after "__typename", not nested
        // under a name.
        SectionItemFragmentAdapter.toJson(writer, customScalarAdapters, value.sectionItemFragment)
    }
}

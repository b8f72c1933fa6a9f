/*
 * Converts the section object of GetSectionPageQuery between JSON and
 * GetSectionPageQuery.SectionPageSection. fromJson stores title and items in local variables as
 * selectName finds them, in any order. Any other result from selectName ends the loop and builds
 * the section. toJson writes both keys in a fixed order. Items go through
 * GetSectionPageQuerySectionPageItemsAdapter wrapped in obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionPageQuerySectionPageSectionAdapter : Adapter<GetSectionPageQuery.SectionPageSection> {
    /**
     * selectName returns the index into this list, so 0 means title and 1 means items in the when
     * below.
     */
    private val FIELD_NAMES = listOf("title", "items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSectionPageQuery.SectionPageSection {
        var title: String? = null
        var items: GetSectionPageQuery.SectionPageItems? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> items = GetSectionPageQuerySectionPageItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields stay null when their key is absent, and a repeated key keeps the last value
        // read.
        return GetSectionPageQuery.SectionPageSection(title = title, items = items)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSectionPageQuery.SectionPageSection,
    ) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("items")
        GetSectionPageQuerySectionPageItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}

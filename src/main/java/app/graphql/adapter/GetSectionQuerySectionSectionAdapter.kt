/*
 * Converts the section object of GetSectionQuery between JSON and GetSectionQuery.SectionSection.
 * fromJson stores title and items as selectName finds them and returns the section straight from
 * the else branch rather than breaking out of the loop. toJson writes title, then items. Items go
 * through GetSectionQuerySectionItemsAdapter wrapped in obj() and nullable(), so JSON null and an
 * absent key both leave items null.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionQuerySectionSectionAdapter : Adapter<GetSectionQuery.SectionSection> {
    /**
     * The position in this list fixes the branch numbers: 0 for title, 1 for items.
     */
    private val FIELD_NAMES = listOf("title", "items")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQuery.SectionSection {
        var title: String? = null
        var items: GetSectionQuery.SectionItems? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> items = GetSectionQuerySectionItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return GetSectionQuery.SectionSection(
                    title = title,
                    items = items
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionQuery.SectionSection) {
        writer.apply {
            name("title")
            NullableStringAdapter.toJson(this, customScalarAdapters, value.title)
            name("items")
            GetSectionQuerySectionItemsAdapter.obj().nullable().toJson(this, customScalarAdapters, value.items)
        }
    }
}

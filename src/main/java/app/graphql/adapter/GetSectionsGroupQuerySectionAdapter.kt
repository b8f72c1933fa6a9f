/*
 * Converts one section of GetSectionsGroupQuery between JSON and GetSectionsGroupQuery.Section.
 * fromJson fills the optional title and items as selectName finds them and builds the section once
 * the loop ends. toJson writes title, then items. Items go through
 * GetSectionsGroupQueryItemsAdapter wrapped in obj() and nullable(), so an absent key or JSON null
 * leaves items null.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableStringAdapter

/**
 * This list is private at file level, so only this file can see it. Its order gives 0 for title
 * and 1 for items.
 */
private val RESPONSE_NAMES: List<String> = listOf("title", "items")

object GetSectionsGroupQuerySectionAdapter : Adapter<GetSectionsGroupQuery.Section> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionsGroupQuery.Section {
    var title: String? = null
    var items: GetSectionsGroupQuery.Items? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> items = GetSectionsGroupQueryItemsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetSectionsGroupQuery.Section(
      title = title,
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetSectionsGroupQuery.Section) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("items")
    GetSectionsGroupQueryItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.items)
  }
}

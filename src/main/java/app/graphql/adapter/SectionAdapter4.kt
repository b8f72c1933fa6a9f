package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

private val RESPONSE_NAMES: List<String> = listOf("title", "items")

/**
 * Both fields are optional. There is no missing-field check, unlike the "data" and "node"
 * wrappers, so an absent "title" or "items" stays null.
 */
object SectionAdapter4 : Adapter<GetSectionsGroupQuery.Section2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionsGroupQuery.Section2 {
    var title: String? = null
    var items: GetSectionsGroupQuery.Items? = null
    while (true) {
      // 0 is "title" and 1 is "items", following the RESPONSE_NAMES order. Reordering that list
      // without these branches would swap the fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> items = Adapters._nullable(Adapters._obj(EdgesAdapter2)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetSectionsGroupQuery.Section2(
      title = title,
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetSectionsGroupQuery.Section2) {
    writer.name("title")
    Adapters.i.toJson(writer, customScalarAdapters, value.title)
    writer.name("items")
    Adapters._nullable(Adapters._obj(EdgesAdapter2)).toJson(writer, customScalarAdapters,
        value.items)
  }
}

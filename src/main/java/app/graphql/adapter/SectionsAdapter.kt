package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

private val RESPONSE_NAMES: List<String> = listOf("sections")

/**
 * The "sections" list is required. Each element goes through SectionAdapter4, whose fields may be
 * null.
 */
object SectionsAdapter : Adapter<GetSectionsGroupQuery.SectionGroup> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionsGroupQuery.SectionGroup {
    var sections: List<GetSectionsGroupQuery.Section2>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sections = Adapters._list_2(Adapters._obj(SectionAdapter4)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent "sections" throws. An empty array passes, since only null is rejected.
    if (sections == null) {
      throw AdapterUtils.missingFieldException(reader, "sections")
    }
    return GetSectionsGroupQuery.SectionGroup(
      sections = sections
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetSectionsGroupQuery.SectionGroup) {
    writer.name("sections")
    Adapters._list_2(Adapters._obj(SectionAdapter4)).toJson(writer, customScalarAdapters,
        value.sections)
  }
}

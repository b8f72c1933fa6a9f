/*
 * Converts a section group between JSON and GetSectionsGroupQuery.SectionGroup, whose only field
 * is the "sections" array. fromJson reads keys until selectName returns something other than 0,
 * collecting sections through GetSectionsGroupQuerySectionAdapter wrapped in obj().list(). toJson
 * writes the same key with the same wrapper, so its output reads back in the same shape.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list

/**
 * Index 0 from selectName stands for "sections"; the when branch in fromJson depends on this
 * position.
 */
private val RESPONSE_NAMES: List<String> = listOf("sections")

/**
 * The "sections" list is required. Each element goes through GetSectionsGroupQuerySectionAdapter, whose fields may be
 * null.
 */
object GetSectionsGroupQuerySectionGroupAdapter : Adapter<GetSectionsGroupQuery.SectionGroup> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionsGroupQuery.SectionGroup {
    var sections: List<GetSectionsGroupQuery.Section>? = null
    while (true) {
      // Any result other than 0 ends the loop, keeping whatever sections were read so far.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sections = GetSectionsGroupQuerySectionAdapter.obj().list().fromJson(reader,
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
    // Only the name/value pair is written here; the enclosing object is opened by obj() in
    // GetSectionsGroupQueryDataAdapter.
    writer.name("sections")
    GetSectionsGroupQuerySectionAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.sections)
  }
}

/*
 * Reads and writes GetSectionFromGroupQuery.Data, whose only field, "sectionGroup", is an optional
 * object delegated to GetSectionFromGroupQuerySectionGroupAdapter through obj().nullable().
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable

private val RESPONSE_NAMES: List<String> = listOf("sectionGroup")

object GetSectionFromGroupQueryDataAdapter : Adapter<GetSectionFromGroupQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionFromGroupQuery.Data {
    var sectionGroup: GetSectionFromGroupQuery.SectionGroup? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null through as null, and obj() wraps the section-group adapter
        // with the object's braces.
        0 -> sectionGroup = GetSectionFromGroupQuerySectionGroupAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There are no required fields: an absent or null "sectionGroup", as in {}, yields
    // Data(sectionGroup = null) without an error.
    return GetSectionFromGroupQuery.Data(
      sectionGroup = sectionGroup
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetSectionFromGroupQuery.Data) {
    // The name is always written, so a null sectionGroup comes out as an explicit JSON null.
    writer.name("sectionGroup")
    GetSectionFromGroupQuerySectionGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.sectionGroup)
  }
}

package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

private val RESPONSE_NAMES: List<String> = listOf("sectionGroup")

/**
 * "sectionGroup" is optional. With no missing-field check, an absent key leaves it null, and
 * toJson still writes the name.
 */
object SectionGroupAdapter2 : Adapter<GetSectionFromGroupQuery.SectionGroupData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSectionFromGroupQuery.SectionGroupData {
    var sectionGroup: GetSectionFromGroupQuery.SectionGroup? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "sectionGroup" key overwrites the earlier value, so the last one wins.
        0 -> sectionGroup = Adapters._nullable(Adapters._obj(SectionsAdapter2)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetSectionFromGroupQuery.SectionGroupData(
      sectionGroup = sectionGroup
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GetSectionFromGroupQuery.SectionGroupData) {
    writer.name("sectionGroup")
    Adapters._nullable(Adapters._obj(SectionsAdapter2)).toJson(writer, customScalarAdapters,
        value.sectionGroup)
  }
}

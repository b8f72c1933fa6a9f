/*
 * Reads and writes the top-level data of GetSectionQuery, whose only key is section. fromJson
 * loops until selectName returns something other than 0 and wraps what it read in
 * GetSectionQuery.SectionData. toJson writes the same key through the same obj().nullable() chain,
 * so a null section is written as JSON null.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionQuerySectionDataAdapter : Adapter<GetSectionQuery.SectionData> {
    private val RESPONSE_NAMES = listOf("section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQuery.SectionData {
        var section: GetSectionQuery.SectionSection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts JSON null, and obj() opens and closes the object around
                // GetSectionQuerySectionSectionAdapter.
                0 -> section = GetSectionQuerySectionSectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response with no section key yields a SectionData whose section is null, and nothing
        // here throws for it.
        return GetSectionQuery.SectionData(
            section = section
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionQuery.SectionData) {
        writer.name("section")
        GetSectionQuerySectionSectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.section)
    }
}

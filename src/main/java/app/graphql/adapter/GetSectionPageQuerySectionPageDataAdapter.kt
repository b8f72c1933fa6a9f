/*
 * Reads and writes GetSectionPageQuery.SectionPageData, whose one optional "section" object is
 * delegated to GetSectionPageQuerySectionPageSectionAdapter via obj().nullable().
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionPageQuerySectionPageDataAdapter: Adapter<GetSectionPageQuery.SectionPageData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionPageQuery.SectionPageData {
        // Stays null when "section" is absent or JSON null. No missing-field check follows.
        var section: GetSectionPageQuery.SectionPageSection? = null

        while(true) {
            // The result is built in the else branch, so the method returns on the first
            // selectName result other than 0.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> section = GetSectionPageQuerySectionPageSectionAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return GetSectionPageQuery.SectionPageData(
                    section = section
                )

            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionPageQuery.SectionPageData) {
        // toJson always writes "section", emitting null when the value has no section.
        writer.name("section")
        GetSectionPageQuerySectionPageSectionAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.section)
    }

    /**
     * Declared after the methods, but it is an ordinary property set when the object is
     * initialized, before any call can use it.
     */
    private val RESPONSE_NAMES = listOf("section")
}

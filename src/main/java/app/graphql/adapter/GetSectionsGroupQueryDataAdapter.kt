/*
 * Converts the top-level data of GetSectionsGroupQuery, whose only key is sectionGroup. fromJson
 * reads it through GetSectionsGroupQuerySectionGroupAdapter wrapped in obj() and nullable(). It
 * stops at the first selectName result other than 0. toJson writes the key through the same chain.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionsGroupQueryDataAdapter: Adapter<GetSectionsGroupQuery.Data> {
    private val RESPONSE_NAMES = listOf("sectionGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionsGroupQuery.Data {
        var _sectionGroup: GetSectionsGroupQuery.SectionGroup? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _sectionGroup = GetSectionsGroupQuerySectionGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // sectionGroup is optional: an absent key and JSON null both give a Data with a null
        // sectionGroup.
        return GetSectionsGroupQuery.Data(_sectionGroup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionsGroupQuery.Data) {
        writer.name("sectionGroup")
        GetSectionsGroupQuerySectionGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sectionGroup)
    }
}

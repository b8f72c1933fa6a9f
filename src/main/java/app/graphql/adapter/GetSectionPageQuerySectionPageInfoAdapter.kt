/*
 * Reads and writes GetSectionPageQuery.SectionPageInfo, which has an untyped "endCursor" and a
 * Boolean "hasNextPage". Both fields are optional and both pass through nullable adapters.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionPageQuerySectionPageInfoAdapter : Adapter<GetSectionPageQuery.SectionPageInfo> {
    private val FIELD_NAMES = listOf("endCursor", "hasNextPage")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSectionPageQuery.SectionPageInfo {
        var endCursor: Any? = null
        var hasNextPage: Boolean? = null
        while (true) {
            // Index 0 is "endCursor" and index 1 is "hasNextPage", following the order of
            // FIELD_NAMES.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> endCursor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No check follows: a missing or null field simply stays null. So {} gives
        // SectionPageInfo(null, null), and {"hasNextPage":true} gives (null, true).
        return GetSectionPageQuery.SectionPageInfo(endCursor, hasNextPage)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSectionPageQuery.SectionPageInfo,
    ) {
        // Both names are always written, so null values appear as explicit JSON nulls rather than
        // being left out.
        writer.name("endCursor")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}

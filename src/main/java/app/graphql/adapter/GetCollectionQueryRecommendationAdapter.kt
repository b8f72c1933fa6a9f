/*
 * Converts the outer recommendation object, whose one field, recommendation, is required and
 * decoded by GetCollectionQueryRecommendation1Adapter. Unlike the inner data field, a missing
 * recommendation key makes fromJson throw.
 */
package app.graphql.adapter

import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object GetCollectionQueryRecommendationAdapter : Adapter<GetCollectionQuery.Recommendation> {
    private val FIELD_NAMES = listOf("recommendation")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCollectionQuery.Recommendation {
        var recommendation: GetCollectionQuery.Recommendation1? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A plain obj() is enough at this level, since the buffering needed for rewind is
                // added one level deeper, around GetCollectionQueryData1Adapter.
                0 -> recommendation = GetCollectionQueryRecommendation1Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The exception comes from AdapterUtils.missingFieldException and names recommendation;
        // after the check, recommendation is smart-cast to non-null.
        if (recommendation == null) throw AdapterUtils.missingFieldException(reader, "recommendation")
        return GetCollectionQuery.Recommendation(recommendation)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCollectionQuery.Recommendation,
    ) {
        writer.name("recommendation")
        // obj() writes the braces around the fields that GetCollectionQueryRecommendation1Adapter writes.
        GetCollectionQueryRecommendation1Adapter.obj().toJson(writer, customScalarAdapters, value.recommendation)
    }
}

/*
 * Converts a collection object between JSON and GetCollectionQuery.Collection, and both name and
 * recommendations are required. fromJson collects the fields in a loop, then checks each one and
 * throws missingFieldException for the first absent one. toJson writes both keys back. Each
 * recommendation goes through GetCollectionQueryRecommendationAdapter, wrapped in obj() for the
 * nested object and list() for the array.
 */
package app.graphql.adapter

import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object GetCollectionQueryCollectionAdapter : Adapter<GetCollectionQuery.Collection> {
    /**
     * Positions here are the when branch numbers in fromJson, so reordering this list means
     * changing those branches too.
     */
    private val RESPONSE_NAMES = listOf("name", "recommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionQuery.Collection {
        var name: String? = null
        var recommendations: List<GetCollectionQuery.Recommendation>? = null
        // Fields may arrive in any order; selectName maps each name to its index in
        // RESPONSE_NAMES.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // An empty array gives an empty list, which passes the null check below.
                1 -> recommendations = GetCollectionQueryRecommendationAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val nameObj = name

        // name is checked before recommendations, so when both are absent the error names name.
        if (nameObj == null) {
            throw missingFieldException(reader, "name")
        }

        val recommendationsObj = recommendations

        if (recommendationsObj == null) {
            throw missingFieldException(reader, "recommendations")
        }

        // The arguments are positional: name first, then recommendations.
        return GetCollectionQuery.Collection(nameObj, recommendationsObj)
    }

    /**
     * Writes name before recommendations, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionQuery.Collection) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("recommendations")
        GetCollectionQueryRecommendationAdapter.obj().list().toJson(writer, customScalarAdapters, value.recommendations)
    }
}

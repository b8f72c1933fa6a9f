/*
 * Converts a recommendation wrapper whose single optional field, data, holds an object read by
 * GetCollectionQueryData1Adapter. The wrapper never throws for a missing key: an absent data key
 * and a JSON null both give Recommendation1(data = null).
 */
package app.graphql.adapter

import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetCollectionQueryRecommendation1Adapter : Adapter<GetCollectionQuery.Recommendation1> {
    private val FIELD_NAMES = listOf("data")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCollectionQuery.Recommendation1 {
        var data: GetCollectionQuery.Data1? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the object so GetCollectionQueryData1Adapter can rewind and
                // read it twice. nullable() turns JSON null into a null data.
                0 -> data = GetCollectionQueryData1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The Data1 passed here already carries its __typename and fragment, both read from the
        // buffered copy of the object.
        return GetCollectionQuery.Recommendation1(data)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCollectionQuery.Recommendation1,
    ) {
        writer.name("data")
        // Writing uses the same obj(true).nullable() chain as reading, producing JSON null for a
        // null data.
        GetCollectionQueryData1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
}

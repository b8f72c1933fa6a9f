/*
 * Converts the top-level data of the collection query, whose one field, collection, is an optional
 * object handed to GetCollectionQueryCollectionAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetCollectionQueryDataAdapter : Adapter<GetCollectionQuery.Data> {
    private val FIELD_NAMES = listOf("collection")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCollectionQuery.Data {
        var collection: GetCollectionQuery.Collection? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() maps a JSON null to null; an absent key leaves collection null too,
                // so both cases give Data(collection = null) without an error.
                0 -> collection = GetCollectionQueryCollectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCollectionQuery.Data(collection)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCollectionQuery.Data,
    ) {
        writer.name("collection")
        // The collection key is always written, as JSON null when value.collection is null.
        GetCollectionQueryCollectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.collection)
    }
}

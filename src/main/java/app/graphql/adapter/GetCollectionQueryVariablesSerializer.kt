/*
 * Writes the collection query's one variable into a JSON object that the caller must already have
 * opened and will close.
 */
package app.graphql.adapter

import app.graphql.collection.GetCollectionQuery
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object GetCollectionQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetCollectionQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("collectionId")
        // AnyAdapter chooses the JSON form from the runtime type of collectionId when it writes
        // it.
        AnyAdapter.toJson(writer, customScalarAdapters, value.collectionId)
    }
}

/*
 * Writes a GetStoryQuery's variables to JSON as a single "id" field holding the query's id value.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryQuery
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object GetStoryQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetStoryQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // No object is opened here, so the caller must already be inside a JSON object when
        // calling this.
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

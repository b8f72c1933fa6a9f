/*
 * Serializes the variables of GetNodeConfigsQuery as name/value pairs into a JSON object that the
 * caller has already begun. It never opens or closes that object itself.
 */
package app.graphql.adapter

import app.graphql.adapters.NodeConfigsFilterInputAdapter
import app.graphql.collection.GetNodeConfigsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.StringAdapter

/**
 * Writes "id" and then "filter". Each name is written immediately before its value.
 */
object GetNodeConfigsQueryVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetNodeConfigsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("filter")
    // Wrapping with obj() writes the filter as a nested JSON object under "filter", so the
    // filter's fields never mix with "id".
    NodeConfigsFilterInputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}

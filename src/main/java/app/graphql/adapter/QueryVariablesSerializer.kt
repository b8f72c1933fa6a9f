package app.graphql.adapter

import app.graphql.adapters.LabelVersionFilterAdapter
import app.graphql.collection.GetNodeConfigsQuery
import b0.Adapters
import b0.CustomScalarAdapters
import f0.JsonWriter

/**
 * Writes "id" and then "filter". Each name is written immediately before its value.
 */
object QueryVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetNodeConfigsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.name("filter")
    Adapters._obj(LabelVersionFilterAdapter).toJson(writer, customScalarAdapters, value.filter)
  }
}

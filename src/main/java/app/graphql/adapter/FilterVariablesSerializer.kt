package app.graphql.adapter

import app.graphql.adapters.SettingsInputAdapter
import app.graphql.adapters.StoryInputAdapter
import app.graphql.collection.StoryRelatedStoriesQuery
import b0.Adapters
import b0.CustomScalarAdapters
import f0.JsonWriter

/**
 * All three variables are always written by name. Unlike "limit", "similar" and "filter" go
 * through _nullable wrappers.
 */
object FilterVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StoryRelatedStoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The order of these writes sets the key order: limit, similar, filter.
    writer.name("limit")
    Adapters.k.toJson(writer, customScalarAdapters, value.limit)
    writer.name("similar")
    Adapters._nullable(Adapters._obj(SettingsInputAdapter)).toJson(writer, customScalarAdapters,
        value.similar)
    writer.name("filter")
    Adapters._nullable(Adapters._obj(StoryInputAdapter)).toJson(writer, customScalarAdapters,
        value.filter)
  }
}

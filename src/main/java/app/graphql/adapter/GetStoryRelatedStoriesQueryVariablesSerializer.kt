/*
 * Writes the related-stories query's limit, similar and filter variables as named JSON fields in
 * that order, with null values written as JSON null.
 */
package app.graphql.adapter

import app.graphql.adapters.StorySimilarInputAdapter
import app.graphql.adapters.StoryFilterInputAdapter
import app.graphql.collection.GetStoryRelatedStoriesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableIntAdapter

object GetStoryRelatedStoriesQueryVariablesSerializer {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetStoryRelatedStoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name() call must come directly before its toJson call, because the writer pairs a field
    // name with the next value written.
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("similar")
    // obj() writes the similar input as a nested JSON object, and nullable() lets a null value
    // through as JSON null.
    StorySimilarInputAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.similar)
    writer.name("filter")
    StoryFilterInputAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.filter)
  }
}

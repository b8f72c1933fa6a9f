/*
 * Writes the topic stories query's four variables as name and value pairs into a JSON object
 * opened by the caller, always in the order topicId, limit, offset, sortType.
 */
package app.graphql.adapter

import app.graphql.adapters.StorySortFieldsEnumAdapter
import app.graphql.collection.GetStoriesByTopicQuery
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetStoriesByTopicQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetStoriesByTopicQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("topicId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.topicId)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, value.offset)
        writer.name("sortType")
        // sortType goes through a dedicated enum adapter rather than a built-in one, so that
        // adapter decides its JSON form.
        StorySortFieldsEnumAdapter.toJson(writer, customScalarAdapters, value.sortType)
    }
}

/*
 * Writes a GetContentSiteQuery's variables to JSON as a single "url" field holding the query's url
 * value.
 */
package app.graphql.adapter

import app.graphql.collection.GetContentSiteQuery
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object GetContentSiteQueryVariablesSerializer {

    fun serializeVariables(writer: JsonWriter, value: GetContentSiteQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("url")
        // AnyAdapter writes the value by its runtime type, and the name must be written before it.
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

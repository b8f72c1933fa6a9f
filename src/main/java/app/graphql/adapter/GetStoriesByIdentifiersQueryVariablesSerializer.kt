/*
 * Writes a GetStoriesByIdentifiersQuery's limit and identifiers as named JSON fields for the
 * request variables.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByIdentifiersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object GetStoriesByIdentifiersQueryVariablesSerializer {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetStoriesByIdentifiersQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Each name call must precede its value; NullableIntAdapter writes JSON null when limit is
        // null.
        writer.name("limit")
        com.apollographql.apollo.api.NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.limit
        )
        writer.name("identifiers")
        // Identifiers are written as a JSON array, each element by its runtime type.
        com.apollographql.apollo.api.AnyAdapter.list()
            .toJson(writer, customScalarAdapters, value.identifiers)
    }
}

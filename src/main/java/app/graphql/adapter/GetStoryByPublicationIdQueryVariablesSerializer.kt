/*
 * Writes the single variable of a GetStoryByPublicationIdQuery, publicationId, into the given
 * writer as a named JSON string field.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoryByPublicationIdQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetStoryByPublicationIdQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetStoryByPublicationIdQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.apply {
            // No object is opened here, so the writer must already be inside a JSON object when
            // name is called.
            name("publicationId")
            StringAdapter.toJson(this, customScalarAdapters, value.publicationId)
        }
    }
}

/*
 * Writes the variables of a GetSectionQuery into the given JSON writer as two named string fields,
 * nodeId followed by sectionCodename, each encoded through the string adapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetSectionQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.apply {
            // Each name call must come before its value so that the writer pairs key and value.
            name("nodeId")
            StringAdapter.toJson(this, customScalarAdapters, value.nodeId)

            name("sectionCodename")
            StringAdapter.toJson(this, customScalarAdapters, value.sectionCodename)
        }
    }
}

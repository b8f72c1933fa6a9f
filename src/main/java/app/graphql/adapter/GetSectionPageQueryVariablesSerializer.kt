/*
 * Writes the section page query's four variables into a JSON object that the caller has already
 * opened and will close, each as a name followed by its value.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionPageQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionPageQueryVariablesSerializer {
    fun serializeVariables(writer: JsonWriter, value: GetSectionPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("nodeId")
        StringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
        writer.name("sectionCodename")
        StringAdapter.toJson(writer, customScalarAdapters, value.sectionCodename)
        writer.name("pageCursor")
        // A null cursor is written as an explicit JSON null, so the pageCursor key is still
        // present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageCursor)
        writer.name("resultsPerPage")
        IntAdapter.toJson(writer, customScalarAdapters, value.resultsPerPage)
    }
}

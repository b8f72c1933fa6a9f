/*
 * Writes the variables of GetStoriesByPhraseQuery as named JSON values, one per variable in fixed
 * order, into an object the caller has already begun.
 */
package app.graphql.adapter

import app.graphql.collection.GetStoriesByPhraseQuery
import app.graphql.adapters.StorySortFieldsEnumAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object GetStoriesByPhraseQueryVariablesSerializer {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetStoriesByPhraseQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("phrase")
        // Only phrase uses a nullable adapter, so a null phrase becomes JSON null. limit, offset,
        // sortType and booster go through non-null adapters.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phrase)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, value.offset)
        writer.name("sortType")
        StorySortFieldsEnumAdapter.toJson(writer, customScalarAdapters, value.sortType)
        writer.name("booster")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.booster)
    }
}

/*
 * Converts a source's nested object to AuthorFragment.SourceInfo and back. It has two required
 * fields: an id of any JSON type and a string name. fromJson collects both keys in any order and
 * then throws the AdapterUtils missing-field exception. When both fields are absent, id is checked
 * first, so the error names id. toJson writes id and then name without opening the object, which
 * AuthorFragmentSourceAdapter does through obj().
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AuthorFragmentSourceInfoAdapter: Adapter<AuthorFragment.SourceInfo> {
    private val FIELD_NAMES = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFragment.SourceInfo {
        var id: Any? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are passed by position, so their order must match SourceInfo's constructor: id
        // first, then name.
        return AuthorFragment.SourceInfo(
            id ?: throw AdapterUtils.missingFieldException(reader, "id"),
            name ?: throw AdapterUtils.missingFieldException(reader, "name")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthorFragment.SourceInfo
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}

/*
 * Converts a role JSON object with two required strings, code and name, to and from
 * ContentFragment.Role. fromJson reads the keys in any order until the object ends; toJson writes
 * only the two name/value pairs, so the surrounding braces come from the caller.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ContentFragmentRoleAdapter : Adapter<ContentFragment.Role> {
    /**
     * Each position is the index that selectName returns and that the when in fromJson matches, so
     * reordering this list means renumbering the branches.
     */
    private val FIELD_NAMES = listOf("code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragment.Role {
        var code: String? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated left to right, so if both fields are absent the error names
        // code; with {"code":"a"} alone it names name.
        return ContentFragment.Role(
            code = code ?: throw AdapterUtils.missingFieldException(reader, "code"),
            name = name ?: throw AdapterUtils.missingFieldException(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFragment.Role) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

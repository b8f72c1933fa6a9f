/*
 * Maps ListItemFragment.Title to and from JSON with three optional fields: two nullable strings
 * and a nested role. Nothing is required, so an empty object yields a Title whose fields are all
 * null. toJson writes every key and emits JSON null for absent values.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.NullableStringAdapter

object ListItemFragmentTitleAdapter : Adapter<ListItemFragment.Title> {
    private val FIELD_NAMES = listOf("id", "text", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Title {
        var id: String? = null
        var text: String? = null
        var role: ListItemFragment.Role? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // role is a nested object read through ListItemFragmentRoleAdapter and may be null.
                2 -> role = ListItemFragmentRoleAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There are no missing-field checks here. An absent key and an explicit JSON null both
        // leave the matching field null.
        return ListItemFragment.Title(id, text, role)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Title) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("role")
        // This uses the same obj().nullable() chain as fromJson, so a null role is written as JSON
        // null and a present one as a braced object.
        ListItemFragmentRoleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
    }
}

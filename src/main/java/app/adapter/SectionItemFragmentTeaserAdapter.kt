/*
 * Reads and writes a teaser with optional text and title strings and an optional nested role
 * object. The role is delegated to SectionItemFragmentRole2Adapter, where a role object that is
 * present must still carry its code.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SectionItemFragmentTeaserAdapter : Adapter<SectionItemFragment.Teaser> {
    /**
     * Positions 0 to 2 map to text, title and role in the when below.
     */
    private val FIELD_NAMES = listOf("text", "title", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Teaser {
        var text: String? = null
        var title: String? = null
        var role: SectionItemFragment.Role2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null role without calling the Role2 adapter;
                // a role object without code throws from there.
                2 -> role = SectionItemFragmentRole2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SectionItemFragment.Teaser(
            text = text,
            title = title,
            role = role,
        )
    }

    /**
     * Names are written in list order, and the enclosing object braces come from the caller's
     * obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Teaser) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("role")
        SectionItemFragmentRole2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
    }
}

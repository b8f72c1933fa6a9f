/*
 * Reads and writes a title with optional id and text strings and an optional role decoded by
 * SectionItemFragmentRole1Adapter. Nothing here is required, so missing names leave nulls.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SectionItemFragmentTitleAdapter : Adapter<SectionItemFragment.Title> {
    /**
     * id is read as a nullable string here, not as an any-typed value as in the source adapters.
     */
    private val FIELD_NAMES = listOf("id", "text", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Title {
        var id: String? = null
        var text: String? = null
        var role: SectionItemFragment.Role1? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes a role object that is present, and inside it the Role1
                // adapter demands a code.
                2 -> role = SectionItemFragmentRole1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No check follows, so {"text": "Hi"} yields Title(null, "Hi", null).
        return SectionItemFragment.Title(
            id = id,
            text = text,
            role = role,
        )
    }

    /**
     * Each value is written under its name even if it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Title) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("role")
        SectionItemFragmentRole1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.role)
    }
}

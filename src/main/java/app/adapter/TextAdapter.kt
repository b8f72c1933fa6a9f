package app.adapter

import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * Every Title field is optional. No check follows the loop, so an empty object gives Title(null,
 * null, null).
 */
object TextAdapter : a_2<ListItemFragment.Title> {
    private val FIELD_NAMES = listOf("id", "text", "role")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): ListItemFragment.Title {
        var id: String? = null
        var text: String? = null
        var role: ListItemFragment.Role? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> text = b_2.i.fromJson(reader, customScalarAdapters)
                // role is a nested object read through CodeAdapter2 and may be null.
                2 -> role = b_2._nullable(b_2._obj(CodeAdapter2))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ListItemFragment.Title(id, text, role)
    }

    /**
     * Writes id, text and role in FIELD_NAMES order, even when they are null.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: ListItemFragment.Title) {
        writer.name("id")
        b_2.i.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        b_2.i.toJson(writer, customScalarAdapters, value.text)
        writer.name("role")
        b_2._nullable(b_2._obj(CodeAdapter2)).toJson(writer, customScalarAdapters, value.role)
    }
}

/*
 * Reads and writes ListItemFragment.Source1, which pairs an id of any JSON type with a required
 * string name. Both methods work on the fields only. Whoever wraps this adapter with obj() opens
 * and closes the enclosing object, as ListItemFragmentSourceAdapter does.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ListItemFragmentSource1Adapter : Adapter<ListItemFragment.Source1> {
    /**
     * Index 0 selects id and index 1 selects name in fromJson, so reordering this list means
     * reordering the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Source1 {
        var id: Any? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fields may arrive in any order because the checks run only after the loop. id is tested
        // before name, so a payload that lacks both reports id.
        return ListItemFragment.Source1(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Source1) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

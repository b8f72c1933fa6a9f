/*
 * Converts the role object, which has one required string field named code, between Apollo JSON
 * and ListItemFragment.Role. fromJson expects the reader to be inside an object that is already
 * open, and toJson writes only the name/value pair, so wrapping the adapter with obj() supplies
 * the braces.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ListItemFragmentRoleAdapter : Adapter<ListItemFragment.Role> {
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Role {
        var code: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the code key never appeared, missingField throws with the reader's path, so no Role
        // is built.
        return ListItemFragment.Role(
            code = code ?: missingField(reader, "code"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Role) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

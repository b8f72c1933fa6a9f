/*
 * Reads and writes a role made of one required string code. All listed fields are read first, and
 * the missing one is checked for afterwards.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentRoleAdapter : Adapter<SectionItemFragment.Role> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Role {
        var code: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws via AdapterUtils.missingFieldException with the name code when the loop ended
        // without a code value.
        return SectionItemFragment.Role(
            code = code ?: throw AdapterUtils.missingFieldException(reader, "code")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Role) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * Only index 0 exists, so any other selectName result breaks the loop.
     */
    private val FIELD_NAMES = listOf("code")

}

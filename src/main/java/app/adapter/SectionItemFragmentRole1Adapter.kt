/*
 * Reads and writes a role with a single required string code; SectionItemFragmentTitleAdapter uses
 * it for a title's optional role.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentRole1Adapter : Adapter<SectionItemFragment.Role1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Role1 {
        var code: String? = null

        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object with no code, such as {}, reaches this point with code still null and fails
        // with an exception naming code.
        if (code == null) {
            throw AdapterUtils.missingFieldException(reader, "code")
        }

        return SectionItemFragment.Role1(code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Role1) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * This list is initialised along with the object, so it is ready before fromJson runs even
     * though it sits below it.
     */
    private val SELECTION_NAMES = listOf("code")
}

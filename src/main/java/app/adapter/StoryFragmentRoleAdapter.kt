/*
 * Converts StoryFragment.Role, an object with one required string field, code. fromJson collects
 * code from anywhere in the object and builds the Role once the keys run out. toJson writes just
 * the code pair.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentRoleAdapter : Adapter<StoryFragment.Role> {
    private val FIELD_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Role {
        var code: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // If code appears more than once, the last value wins.
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A Role cannot be built without code; if code is absent, the exception made by
        // AdapterUtils.missingFieldException is thrown.
        return StoryFragment.Role(
            code = code ?: throw AdapterUtils.missingFieldException(reader, "code")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Role) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

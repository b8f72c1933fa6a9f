/*
 * Maps an object whose required code string becomes ListItemFragment.Flag, and writes it back as a
 * single code key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.AdapterUtils

object ListItemFragmentFlagAdapter : Adapter<ListItemFragment.Flag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Flag {
        var code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // If the object had no code key, code is still null after the loop, and the missing-field
        // error names code.
        return ListItemFragment.Flag(
                    code = code ?: throw AdapterUtils.missingFieldException(reader, "code")
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Flag) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * Although it is declared after the methods, this list is set up when the object is
     * initialized, so it is ready before fromJson first runs.
     */
    private val RESPONSE_NAMES = listOf("code")
}

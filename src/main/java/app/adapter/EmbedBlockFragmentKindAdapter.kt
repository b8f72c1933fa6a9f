/*
 * Converts the kind object of an embed, made of two required strings, code and name, to and from
 * EmbedBlockFragment.Kind. fromJson loops over names until selectName signals the end of the
 * object and then requires both fields. toJson writes the two pairs without opening an object of
 * its own.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.AdapterUtils

object EmbedBlockFragmentKindAdapter : Adapter<EmbedBlockFragment.Kind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmbedBlockFragment.Kind {
        var code: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // code is checked first, so an empty object reports code as the missing field.
        return EmbedBlockFragment.Kind(
                    code = code ?: throw AdapterUtils.missingFieldException(reader, "code"),
                    name = name ?: throw AdapterUtils.missingFieldException(reader, "name")
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmbedBlockFragment.Kind) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Index 0 is code and index 1 is name, matching the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("code", "name")
}

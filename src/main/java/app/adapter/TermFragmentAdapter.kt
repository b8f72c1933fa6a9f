/*
 * Converts a term object with two required strings, code and name, accepting them in either order
 * on input and always writing code first on output.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TermFragmentAdapter : Adapter<TermFragment> {
    private val RESPONSE_NAMES = listOf("code", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermFragment {
        var code: String? = null
        var name: String? = null

        // The loop label lets break@loop name the enclosing while loop, so leaving the when also
        // ends reading.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws, so each elvis only takes effect when a key was absent; {"code":"x"}
        // fails naming name, and when both keys are absent code is reported first.
        return TermFragment(
            code = code ?: missingField(reader, "code"),
            name = name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TermFragment) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

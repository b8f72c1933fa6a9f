/*
 * Converts between a JSON object carrying a required string code and SectionItemFragment.Kind; the
 * Topic adapter reaches it through obj().nullable() for its kind field.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

/**
 * Maps the single code field onto SectionItemFragment.Kind. A code that never arrives throws
 * after the loop.
 */
object SectionItemFragmentKindAdapter : Adapter<SectionItemFragment.Kind> {
    private val FIELD_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Kind {
        var code: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The non-null StringAdapter reads the value, and a duplicate code key replaces
                // the earlier one.
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The check runs after the loop rather than per field, so the position of code among the
        // object's names does not matter.
        if (code == null) throw AdapterUtils.missingFieldException(reader, "code")
        return SectionItemFragment.Kind(code)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Kind) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

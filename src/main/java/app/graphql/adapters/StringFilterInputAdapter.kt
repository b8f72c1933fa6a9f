/*
 * Writes a string filter's in and notIn lists as bare name/value pairs, leaving the enclosing
 * braces to the obj() wrapper of whatever embeds it; decoding is refused.
 */
package app.graphql.adapters

import app.filter.StringFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object StringFilterInputAdapter : Adapter<StringFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StringFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StringFilterInput
    ) {
        // Absent keys are skipped, so a filter with both fields absent becomes {} once wrapped; in
        // = Present(listOf("a", "b")) gives "in": ["a","b"].
        if (value.`in` is Optional.Present) {
            writer.name("in")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.`in`))
        }
        // nullable() applies to the list, not to its elements: Present(null) writes "notIn": null,
        // but StringAdapter itself takes only non-null strings.
        if (value.notIn is Optional.Present) {
            writer.name("notIn")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.notIn))
        }
    }
}

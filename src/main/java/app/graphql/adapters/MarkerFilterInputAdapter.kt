/*
 * Writes a marker filter for outgoing requests and cannot parse one. Its only key, "in", is
 * optional. When "in" is absent, nothing is written inside the object that the obj() wrapper in
 * StoryFilterInputAdapter opens.
 */
package app.graphql.adapters

import app.filter.MarkerFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.present

object MarkerFilterInputAdapter: Adapter<MarkerFilterInput> {

    /**
     * Serialization only; parsing always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkerFilterInput {
        // Reaching this means the type has been placed on the response side.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkerFilterInput) {
        // Checking for Present first keeps an Absent list out of the output entirely, rather than
        // sending it as null.
        if(value.`in` is Optional.Present) {
            writer.name("in")
            // Present(null) sends null, and a present list is written element by element through
            // MarkerEnumAdapter.
            MarkerEnumAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.`in`)
        }
    }
}

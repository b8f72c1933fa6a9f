package app.graphql.adapters

import app.filter.MarkerFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import b0.Optional
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object InFilterAdapter: Adapter<MarkerFilterInput> {

    /**
     * Serialization only; parsing always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkerFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkerFilterInput) {
        if(value.`in` is Optional.Present<*>) {
            writer.name("in")
            // Present(null) sends null, and a present list is written element by element through
            // MarkerAdapter.
            Adapters.present(Adapters.nullable(Adapters.list(MarkerAdapter))).toJson(writer, customScalarAdapters, value.`in`)
        }
    }
}

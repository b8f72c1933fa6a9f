package app.graphql.adapters

import app.filter.LabelNameFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object EqFilterAdapter : Adapter<LabelNameFilterInput> {

    /**
     * Serialization only; parsing always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelNameFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelNameFilterInput) {
        // Written on every call even when eq is null, since the field is not Optional.
        writer.name("eq")
        Adapters.a.toJson(writer, customScalarAdapters, value.eq)
    }
}

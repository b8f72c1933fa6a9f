package app.graphql.adapters

import app.filter.LabelFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import b0.Optional
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object NameFilterAdapter: Adapter<LabelFilterInput> {
    /**
     * Used only to serialize input, so parsing always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelFilterInput) {
        if(value.name is Optional.Present<*>) {
            writer.name("name")
            // Present(null) is written as JSON null. A non-null value becomes a nested object
            // through EqFilterAdapter.
            Adapters.present(Adapters.nullable(Adapters.obj(EqFilterAdapter))).toJson(writer, customScalarAdapters, value.name)
        }
    }
}

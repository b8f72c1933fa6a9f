package app.graphql.adapters

import app.filter.NodeConfigsFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import b0.Optional
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

object LabelVersionFilterAdapter : Adapter<NodeConfigsFilterInput> {

    /**
     * Serialization only; parsing always throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeConfigsFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Each key is written only when Present. Present(null) is sent as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeConfigsFilterInput) {
        if (value.label is Optional.Present) {
            writer.name("label")
            Adapters.present(Adapters.nullable(Adapters.obj(NameFilterAdapter))).toJson(writer, customScalarAdapters, value.label)
        }
        if (value.version is Optional.Present) {
            writer.name("version")
            Adapters.present(Adapters.nullable(Adapters.obj(EqFilterAdapter2))).toJson(writer, customScalarAdapters, value.version)
        }
    }
}

package app.graphql.adapters

import app.filter.ExpressionFilterInput
import b0.Adapter
import b0.Adapters
import b0.CustomScalarAdapters
import b0.Optional
import com.apollographql.apollo.api.json.JsonReader
import f0.JsonWriter

@Suppress("UNCHECKED_CAST")
object StringFilterAdapter: Adapter<ExpressionFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpressionFilterInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Keys are written only when Present, in the order eq, startsAnyWordWith, startsWith. The
     * casts are unchecked, hence the suppression.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpressionFilterInput) {
        if (value.eq is Optional.Present<*>) {
            writer.name("eq")
            // The cast relies on eq holding a nullable String.
            Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.eq as Optional.Present<String?>)
        }
        if(value.startsAnyWordWith is Optional.Present<*>) {
            writer.name("startsAnyWordWith")
            Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.startsAnyWordWith as Optional.Present<String?>)
        }
        if(value.startsWith is Optional.Present<*>) {
            writer.name("startsWith")
            Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.startsWith as Optional.Present<String?>)
        }
    }
}

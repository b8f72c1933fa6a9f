/*
 * Serializes a text-matching filter into a GraphQL input object and is never used to read one.
 * Each of the three optional keys is first checked for Optional.Present, then named and handed to
 * NullableStringAdapter inside present(). That wrapper unwraps the value, so a present null is
 * written as JSON null. When all three keys are absent, no keys are written at all.
 */
package app.graphql.adapters

import app.filter.ExpressionFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.NullableStringAdapter

@Suppress("UNCHECKED_CAST")
object ExpressionFilterInputAdapter: Adapter<ExpressionFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpressionFilterInput {
        // Any attempt to parse this type from a response fails here, so it must stay on the
        // sending side only.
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
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eq as Optional.Present<String?>)
        }
        if(value.startsAnyWordWith is Optional.Present<*>) {
            writer.name("startsAnyWordWith")
            // This uses the same unchecked cast as eq, and the same holds for startsWith below.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startsAnyWordWith as Optional.Present<String?>)
        }
        if(value.startsWith is Optional.Present<*>) {
            writer.name("startsWith")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startsWith as Optional.Present<String?>)
        }
    }
}

/*
 * Writes a UUID filter's in and notIn lists, each only when present, as bare name/value pairs for
 * an obj() wrapper; reading one from JSON always throws.
 */
package app.graphql.adapters

import app.filter.UuidFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object UuidFilterInputAdapter : Adapter<UuidFilterInput> {
    /**
     * Kept only to satisfy Adapter; input types are never decoded, so any call fails.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UuidFilterInput = throw IllegalStateException("Input type used in output position")

    /**
     * Same shape as StringFilterInputAdapter, but elements go through AnyAdapter. Each one is written as
     * the JSON value its runtime type maps to.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UuidFilterInput
    ) {
        // Present(null) writes "in": null through nullable(), while Absent omits the key, so the
        // output distinguishes an unset list from a null one.
        if (value.`in` is Optional.Present) {
            writer.name("in")
            AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.`in`))
        }
        if (value.notIn is Optional.Present) {
            writer.name("notIn")
            AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.notIn))
        }
    }
}

/*
 * Serializes a similar-stories input to JSON and, like the other input adapters, refuses to read
 * one. id is always written and settings only when present. Both go through untyped adapters that
 * emit each value according to its runtime type.
 */
package app.graphql.adapters

import app.filter.StorySimilarInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object StorySimilarInputAdapter : Adapter<StorySimilarInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StorySimilarInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StorySimilarInput
    ) {
        // id is not Optional, so it is written unconditionally, and AnyAdapter, unlike the
        // nullable variant used for settings, expects a non-null value.
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, (value.id))
        if (value.settings is Optional.Present) {
            writer.name("settings")
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, (value.settings))
        }
    }
}

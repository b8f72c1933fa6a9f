/*
 * Writes a websites filter, whose only emitted field is an in list of values serialized by runtime
 * type through AnyAdapter; reading one is refused.
 */
package app.graphql.adapters

import app.filter.WebsitesFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object WebsitesFilterInputAdapter : Adapter<WebsitesFilterInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): WebsitesFilterInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WebsitesFilterInput
    ) {
        // When in is absent nothing is written, so the wrapped result is an empty object {};
        // Present(null) gives "in": null.
        if (value.`in` is Optional.Present) {
            writer.name("in")
            AnyAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.`in`))
        }
    }
}

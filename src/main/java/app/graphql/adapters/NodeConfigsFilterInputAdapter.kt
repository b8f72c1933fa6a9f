/*
 * Builds the node-config filter from two optional sub-filters, label and version. Each is
 * delegated to its own adapter inside obj(), so each becomes a nested JSON object. The label
 * branch goes on through LabelFilterInputAdapter to LabelNameFilterInputAdapter, and the version
 * branch goes through VariantVersionFilterInputAdapter. None of these adapters can read.
 */
package app.graphql.adapters

import app.filter.NodeConfigsFilterInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object NodeConfigsFilterInputAdapter : Adapter<NodeConfigsFilterInput> {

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
            // Keys are written label first and then version, following the order of these blocks.
            LabelFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.label)
        }
        if (value.version is Optional.Present) {
            writer.name("version")
            VariantVersionFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.version)
        }
    }
}

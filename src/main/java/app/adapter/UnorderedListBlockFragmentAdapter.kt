/*
 * Converts an unordered list block with five required fields: the entries as a list of strings, an
 * integer indent level, a style string, a style decoded into ListStyleEnum, and a type string.
 * fromJson collects them in whatever order they arrive and checks all five only after the object
 * ends, while toJson always writes them in FIELD_NAMES order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ListStyleEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import tech.selratec.multiplatform.api.graphql.type.ListStyleEnum

object UnorderedListBlockFragmentAdapter : Adapter<UnorderedListBlockFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnorderedListBlockFragment {
        var entries: List<String>? = null
        var indentLevel: Int? = null
        var style: String? = null
        var styleType: ListStyleEnum? = null
        var type: String? = null
        while (true) {
            // The index selectName returns is the position in FIELD_NAMES, so branch 0 is entries
            // and branch 4 is type; adding or reordering names means renumbering these branches to
            // match.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> entries = StringAdapter.list().fromJson(reader, customScalarAdapters)
                1 -> indentLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> style = StringAdapter.fromJson(reader, customScalarAdapters)
                // styleType is decoded by ListStyleEnumAdapter.instance into ListStyleEnum. It is kept
                // alongside the plain style string, and both are required.
                3 -> styleType = ListStyleEnumAdapter.fromJson(reader, customScalarAdapters)
                4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fields are checked in the order listed, so an object missing both style and type fails
        // naming style. An empty entries array is accepted and gives an empty list rather than an
        // error.
        return UnorderedListBlockFragment(
            entries = entries ?: throw AdapterUtils.missingFieldException(reader, "entries"),
            indentLevel = indentLevel ?: throw AdapterUtils.missingFieldException(reader, "indentLevel"),
            style = style ?: throw AdapterUtils.missingFieldException(reader, "style"),
            styleType = styleType ?: throw AdapterUtils.missingFieldException(reader, "styleType"),
            type = type ?: throw AdapterUtils.missingFieldException(reader, "type")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnorderedListBlockFragment) {
        writer.name("entries")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.entries)
        writer.name("indentLevel")
        IntAdapter.toJson(writer, customScalarAdapters, value.indentLevel)
        writer.name("style")
        StringAdapter.toJson(writer, customScalarAdapters, value.style)
        writer.name("styleType")
        // styleType is written through ListStyleEnumAdapter, the same adapter fromJson reads it
        // with.
        ListStyleEnumAdapter.toJson(writer, customScalarAdapters, value.styleType)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Each name's index here must match its when branch in fromJson; the trailing comma lets a
     * sixth name be appended without editing the line above it.
     */
    private val FIELD_NAMES = listOf(
        "entries",
        "indentLevel",
        "style",
        "styleType",
        "type",
    )

}

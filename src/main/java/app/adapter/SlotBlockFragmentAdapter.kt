/*
 * Reads and writes a slot block fragment: a required type string, a required alignment enum,
 * free-form data and an optional kind object. The loop collects whatever fields arrive.
 * Construction then throws through AdapterUtils.missingFieldException if type or alignment is
 * missing. toJson writes all four fields in list order.
 */
package app.adapter

import app.graphql.adapters.ContentElementAlignmentEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum
import app.graphql.adapter.AdapterUtils

object SlotBlockFragmentAdapter : Adapter<SlotBlockFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotBlockFragment {
        var type: String? = null
        var alignment: ContentElementAlignmentEnum? = null
        var data: Any? = null
        var kind: SlotBlockFragment.Kind? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // ContentElementAlignmentEnumAdapter is used directly, with no nullable() wrapper,
                // so alignment is a required value.
                1 -> alignment = ContentElementAlignmentEnumAdapter.fromJson(reader, customScalarAdapters)
                // data may be any JSON value, including null, and is kept as read.
                2 -> data = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> kind = SlotBlockFragmentKindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // Named arguments are evaluated left to right, so type is checked before alignment, and
        // input lacking both reports type.
        return SlotBlockFragment(
                    type = type ?: throw AdapterUtils.missingFieldException(reader, "type"),
                    alignment = alignment ?: throw AdapterUtils.missingFieldException(reader, "alignment"),
                    data = data,
                    kind = kind
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotBlockFragment) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("alignment")
        ContentElementAlignmentEnumAdapter.toJson(writer, customScalarAdapters, value.alignment)
        writer.name("data")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.data)
        writer.name("kind")
        SlotBlockFragmentKindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.kind)
    }

    /**
     * Positions 0 to 3 are type, alignment, data and kind. The list is ready before fromJson runs
     * because object properties are initialised with the object.
     */
    private val RESPONSE_NAMES = listOf("type", "alignment", "data", "kind")
}

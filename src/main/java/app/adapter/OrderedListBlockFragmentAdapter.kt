/*
 * Converts OrderedListBlockFragment to and from JSON. It has six required fields: a string array
 * of entries, two integers, two strings and a style type decoded by ListStyleEnumAdapter. fromJson
 * collects each field as it appears, in any order, and builds the block only when all six are
 * present. toJson writes the same six keys in list order.
 */
package app.adapter

import app.graphql.adapters.ListStyleEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import tech.selratec.multiplatform.api.graphql.type.ListStyleEnum

object OrderedListBlockFragmentAdapter : Adapter<OrderedListBlockFragment> {
    
    /**
     * Index i in this list is branch i of the when, from 0 for entries to 5 for type. Adding a
     * field needs an entry here, a branch there, a check in the constructor call and a write in
     * toJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "entries",
        "indentLevel",
        "startValue",
        "style",
        "styleType",
        "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderedListBlockFragment {
        var entries: List<String>? = null
        var indentLevel: Int? = null
        var startValue: Int? = null
        var style: String? = null
        var styleType: ListStyleEnum? = null
        var type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter.list() reads the whole array. An empty array is kept as an empty
                // list and passes the check below.
                0 -> entries = StringAdapter.list().fromJson(reader, customScalarAdapters)
                1 -> indentLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                // indentLevel and startValue are independent ints. Nothing here checks their
                // range, so a startValue of 0 or a negative value is kept as given.
                2 -> startValue = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> style = StringAdapter.fromJson(reader, customScalarAdapters)
                // styleType goes through ListStyleEnumAdapter to become a ListStyleEnum, while style
                // stays a plain string.
                4 -> styleType = ListStyleEnumAdapter.fromJson(reader, customScalarAdapters)
                5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elvis checks run in argument order, so when several keys are absent, the first one
        // in the list (entries, then indentLevel, and so on) is the one reported. missingField
        // throws with the reader's path.
        return OrderedListBlockFragment(
            entries = entries ?: throw missingField(reader, "entries"),
            indentLevel = indentLevel ?: throw missingField(reader, "indentLevel"),
            startValue = startValue ?: throw missingField(reader, "startValue"),
            style = style ?: throw missingField(reader, "style"),
            styleType = styleType ?: throw missingField(reader, "styleType"),
            type = type ?: throw missingField(reader, "type")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderedListBlockFragment) {
        writer.name("entries")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.entries)
        writer.name("indentLevel")
        IntAdapter.toJson(writer, customScalarAdapters, value.indentLevel)
        writer.name("startValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.startValue)
        writer.name("style")
        StringAdapter.toJson(writer, customScalarAdapters, value.style)
        writer.name("styleType")
        // styleType is written back through the same ListStyleEnumAdapter that decoded it, so a
        // read followed by a write gives the same value.
        ListStyleEnumAdapter.toJson(writer, customScalarAdapters, value.styleType)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}

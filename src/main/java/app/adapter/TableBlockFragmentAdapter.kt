/*
 * Decodes and encodes a table block: a required type string plus a required list of rows, each row
 * object handed to TableBlockFragmentRowAdapter through obj().list(). Both fields are collected in
 * any order and only checked after the whole object has been read.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TableBlockFragmentAdapter: Adapter<TableBlockFragment> {
    private val FIELD_NAMES = listOf("type", "rows")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TableBlockFragment {
        var type: String? = null
        var rows: List<TableBlockFragment.Row>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // An empty JSON array gives an empty rows list, which passes the later check; only
                // an absent rows key throws.
                1 -> rows = TableBlockFragmentRowAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // type is checked before rows, so an object missing both fields fails with an exception
        // that names type.
        return TableBlockFragment(
            type ?: throw AdapterUtils.missingFieldException(reader, "type"),
            rows ?: throw AdapterUtils.missingFieldException(reader, "rows")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TableBlockFragment
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("rows")
        TableBlockFragmentRowAdapter.obj().list().toJson(writer, customScalarAdapters, value.rows)
    }

}

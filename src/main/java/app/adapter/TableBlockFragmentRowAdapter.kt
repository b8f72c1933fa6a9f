/*
 * Converts one table row, an object whose only field, cells, is a required list of cell objects
 * decoded and encoded element by element by TableBlockFragmentCellAdapter.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object TableBlockFragmentRowAdapter : Adapter<TableBlockFragment.Row> {
    private val RESPONSE_NAMES = listOf("cells")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableBlockFragment.Row {
        var cells: List<TableBlockFragment.Cell>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cells = TableBlockFragmentCellAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField builds the exception for an absent cells key; after this check cells is
        // smart-cast to a non-null list. An empty array, as in {"cells":[]}, passes and yields a
        // row with no cells.
        if (cells == null) throw missingField(reader, "cells")
        return TableBlockFragment.Row(
                cells = cells,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableBlockFragment.Row) {
        writer.name("cells")
        TableBlockFragmentCellAdapter.obj().list().toJson(writer, customScalarAdapters, value.cells)
    }
}

/*
 * Converts a table cell object to and from TableBlockFragment.Cell. fromJson reads up to seven
 * keys, in whatever order the JSON gives, into local nullable variables. It then rejects the cell
 * if classes is missing and builds the Cell positionally. toJson writes all seven keys in
 * RESPONSE_NAMES order, with nulls written out. The nested link is handled by
 * TableBlockFragmentLinkAdapter, and alignment by ContentElementAlignmentEnumAdapter.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ContentElementAlignmentEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

/**
 * Only classes is required; every other cell field may be absent or null, and missing colspan or
 * rowspan stay null rather than defaulting.
 */
object TableBlockFragmentCellAdapter : Adapter<TableBlockFragment.Cell> {
	/**
	 * Each branch simply reassigns its variable, so a key repeated in the input keeps its last
	 * value.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableBlockFragment.Cell {
		var alignment: ContentElementAlignmentEnum? = null
		var classes: List<String>? = null
		var colspan: Int? = null
		var isHeader: Boolean? = null
		var link: TableBlockFragment.Link? = null
		var rowspan: Int? = null
		var text: String? = null

		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					// nullable() lets a JSON null alignment through as null instead of passing it
					// to the enum adapter.
					alignment = ContentElementAlignmentEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
				}
				1 -> {
					// The list itself and each entry must be non-null strings; an empty list is
					// accepted.
					classes = StringAdapter.list().fromJson(reader, customScalarAdapters)
				}
				2 -> {
					colspan = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				}
				3 -> {
					isHeader = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				}
				4 -> {
					// The inner adapter requires url, so a present link object without url makes
					// the whole cell fail, even though link itself is optional.
					link = TableBlockFragmentLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				}
				5 -> {
					rowspan = NullableIntAdapter.fromJson(reader, customScalarAdapters)
				}
				6 -> {
					text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// For example, {"classes": []} yields a Cell with empty classes and all other fields null.
		if (classes == null) {
			// The check runs only after the loop, so the whole cell object has already been
			// consumed when this throws.
			throw AdapterUtils.missingFieldException(reader, "classes")
		}

		// Arguments are positional and must follow Cell's constructor order. Swapping same-typed
		// values such as colspan and rowspan would still compile.
		return TableBlockFragment.Cell(
			alignment,
			classes,
			colspan,
			isHeader,
			link,
			rowspan,
			text
		)
	}

	/**
	 * With the {"classes": []} example, the output has all seven keys, six of them null.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableBlockFragment.Cell) {
		writer.name("alignment")
		ContentElementAlignmentEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.alignment)
		writer.name("classes")
		StringAdapter.list().toJson(writer, customScalarAdapters, value.classes)
		writer.name("colspan")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.colspan)
		writer.name("isHeader")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHeader)
		writer.name("link")
		TableBlockFragmentLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
		writer.name("rowspan")
		NullableIntAdapter.toJson(writer, customScalarAdapters, value.rowspan)
		writer.name("text")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
	}

	/**
	 * Order must match the branch indexes 0..6 in fromJson.
	 */
	private val RESPONSE_NAMES = listOf("alignment", "classes", "colspan", "isHeader", "link", "rowspan", "text")
}

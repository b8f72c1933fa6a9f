/*
 * Reads and writes GetSectionFromGroupQuery.Section: an optional "title" string and an optional
 * "items" object delegated to GetSectionFromGroupQueryItemsAdapter.
 */
package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetSectionFromGroupQuerySectionAdapter: Adapter<GetSectionFromGroupQuery.Section> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionFromGroupQuery.Section {
		var title: String? = null
		var items: GetSectionFromGroupQuery.Items? = null

		while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> title = com.apollographql.apollo.api.NullableStringAdapter.fromJson(
					reader,
					customScalarAdapters
				)
				// The items object itself may be null. When present, its "edges" must be there, as
				// GetSectionFromGroupQueryItemsAdapter enforces.
				1 -> items = GetSectionFromGroupQueryItemsAdapter
					.obj()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Nothing is required, so {} decodes to Section(title = null, items = null). A key
		// repeated in the input keeps its last value.
		return GetSectionFromGroupQuery.Section(
			title = title,
			items = items
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionFromGroupQuery.Section) {
		writer.name("title")
		com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
		writer.name("items")
		GetSectionFromGroupQueryItemsAdapter
			.obj()
			.nullable()
			.toJson(writer, customScalarAdapters, value.items)
	}

	/**
	 * The index of each name is its branch number in fromJson: 0 for "title", 1 for "items".
	 */
	private val RESPONSE_NAMES = listOf("title", "items")
}

/*
 * Reads and writes ListItemFragment.License, which needs both an untyped id and a string name.
 * Fields are gathered in one pass and checked only after the object ends, so their order in the
 * JSON does not matter.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ListItemFragmentLicenseAdapter : Adapter<ListItemFragment.License> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.License {
		var id: Any? = null
		var name: String? = null

		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					id = AnyAdapter.fromJson(reader, customScalarAdapters)
				}
				1 -> {
					name = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// Because of the else-if, a missing id is reported even when name is missing too; name is
		// checked only once id is present.
		if (id == null) {
			throw AdapterUtils.missingFieldException(reader, "id")
		} else if (name == null) {
			throw AdapterUtils.missingFieldException(reader, "name")
		}

		return ListItemFragment.License(
			id,
			name
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.License) {
		writer.name("id")
		AnyAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
	}

	/**
	 * Index 0 is id and index 1 is name in the when above.
	 */
	private val RESPONSE_NAMES = listOf("id", "name")
}

/*
 * Builds CollectionItemFragment.Source3 from a JSON object with a required id of any JSON type, a
 * required name string and an optional image object handled by
 * CollectionItemFragmentImage4Adapter. Keys are picked up in whatever order they arrive and are
 * validated only after the loop ends. toJson writes id, name and image in that order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CollectionItemFragmentSource3Adapter : Adapter<CollectionItemFragment.Source3> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Source3 {
		var id: Any? = null
		var name: String? = null
		var image: CollectionItemFragment.Image4? = null

		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					id = AnyAdapter.fromJson(reader, customScalarAdapters)
				}
				1 -> {
					name = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				2 -> {
					// nullable() lets image be an explicit JSON null. An absent image key also
					// leaves it null.
					image = CollectionItemFragmentImage4Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// id is checked first, so an object missing both fields reports id. For {"name": "x"} the
		// error names id, and for {"id": 1} it names name.
		if (id == null) {
			throw AdapterUtils.missingFieldException(reader, "id")
		} else if (name == null) {
			throw AdapterUtils.missingFieldException(reader, "name")
		}

		return CollectionItemFragment.Source3(
			id,
			name,
			image
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Source3) {
		writer.name("id")
		AnyAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("image")
		CollectionItemFragmentImage4Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
	}

	private val RESPONSE_NAMES = listOf("id", "name", "image")
}

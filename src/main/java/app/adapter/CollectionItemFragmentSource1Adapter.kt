/*
 * Converts between CollectionItemFragment.Source1 and the fields of one JSON object. fromJson
 * collects id, name and image in whatever order they arrive, then insists on id and name. toJson
 * writes all three keys back in list order. The image object is handled by
 * CollectionItemFragmentImage1Adapter through obj().nullable(), so it may be absent or null.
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

object CollectionItemFragmentSource1Adapter : Adapter<CollectionItemFragment.Source1> {
	/**
	 * Positions here are the indexes selectName returns, so branch 2 means "image". Reorder both
	 * together.
	 */
	private val RESPONSE_NAMES = listOf("id", "name", "image")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Source1 {
		var id: Any? = null
		var name: String? = null
		var image: CollectionItemFragment.Image1? = null

		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
				1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> image = CollectionItemFragmentImage1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// The elvis checks run in argument order, so when both are missing the error names id.
		return CollectionItemFragment.Source1(
			id = id ?: throw AdapterUtils.missingFieldException(reader, "id"),
			name = name ?: throw AdapterUtils.missingFieldException(reader, "name"),
			image = image
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Source1) {
		writer.name("id")
		AnyAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("image")
		CollectionItemFragmentImage1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
	}
}

/*
 * Converts a group block to and from GroupBlockFragment. fromJson collects type, alignment and
 * name in whatever order their keys appear, validates them afterwards and builds the result
 * positionally. toJson writes the same three names back in list order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import app.graphql.adapters.ContentElementAlignmentEnumAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

/**
 * Maps a content element with three required fields; unlike TableBlockFragmentCellAdapter, alignment here uses
 * the non-null enum adapter.
 */
object GroupBlockFragmentAdapter : Adapter<GroupBlockFragment> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupBlockFragment {
		var type: String? = null
		var alignment: ContentElementAlignmentEnum? = null
		var name: String? = null

		// The loop ends when selectName returns -1 at the end of the object; a key repeated in the
		// input overwrites the earlier value.
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					type = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				1 -> {
					alignment = ContentElementAlignmentEnumAdapter.fromJson(reader, customScalarAdapters)
				}
				2 -> {
					name = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// The checks run in list order, so with type and name both absent only type is reported.
		// Every branch throws, which lets the compiler treat all three values as non-null below.
		if (type == null) {
			throw AdapterUtils.missingFieldException(reader, "type")
		} else if (alignment == null) {
			throw AdapterUtils.missingFieldException(reader, "alignment")
		} else if (name == null) {
			throw AdapterUtils.missingFieldException(reader, "name")
		}

		// The arguments are positional, so their order has to follow the constructor's parameter
		// order.
		return GroupBlockFragment(
			type,
			alignment,
			name
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupBlockFragment) {
		writer.name("type")
		StringAdapter.toJson(writer, customScalarAdapters, value.type)
		writer.name("alignment")
		ContentElementAlignmentEnumAdapter.toJson(writer, customScalarAdapters, value.alignment)

		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
	}

	private val RESPONSE_NAMES = listOf("type", "alignment", "name")
}

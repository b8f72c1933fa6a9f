/*
 * Decodes a GetSectionFromGroupQuery.Node in two passes over one object. The first pass reads the
 * "__typename" string. After rewinding, SectionItemFragmentAdapter reads the whole object again.
 * The rewind needs a replayable reader, which GetSectionFromGroupQueryEdgeAdapter provides by
 * calling obj(true).
 */
package app.graphql.adapter

import app.adapter.SectionItemFragmentAdapter
import app.graphql.collection.GetSectionFromGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionFromGroupQueryNodeAdapter: Adapter<GetSectionFromGroupQuery.Node> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionFromGroupQuery.Node {
		var typename: String? = null

		while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(
					reader,
					customScalarAdapters
				)
				else -> break
			}
		}
		// The fragment adapter reads the same object again from its start
		reader.rewind()
		val sectionItemFragment = SectionItemFragmentAdapter
			.fromJson(reader, customScalarAdapters)

		// __typename is checked only here, after the fragment adapter has already run. An error
		// raised while reading the fragment therefore surfaces before the missing-typename
		// exception.
		return GetSectionFromGroupQuery.Node(
			__typename = typename ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
			sectionItemFragment = sectionItemFragment
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetSectionFromGroupQuery.Node
	) {
		writer.name("__typename")
		com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// Fragment fields go into the same object right after "__typename", with no field name of
		// their own.
		SectionItemFragmentAdapter
			.toJson(writer, customScalarAdapters, value.sectionItemFragment)
	}

	private val RESPONSE_NAMES = listOf("__typename")
}

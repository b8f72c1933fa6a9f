package app.graphql.adapter

import app.graphql.collection.GetSectionFromGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

/**
 * "sections" must be present. An empty list is fine, because only a null sections triggers the
 * missing-field exception.
 */
object GetSectionFromGroupQuerySectionGroupAdapter: Adapter<GetSectionFromGroupQuery.SectionGroup> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionFromGroupQuery.SectionGroup {
		var sections: List<GetSectionFromGroupQuery.Section>? = null

		while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				// Each element is a Section object whose own title and items may be null.
				0 -> sections = GetSectionFromGroupQuerySectionAdapter
					.obj()
					.list()
					.fromJson(reader, customScalarAdapters)
				else -> return GetSectionFromGroupQuery.SectionGroup(
					sections = sections ?: throw AdapterUtils.missingFieldException(reader, "sections")
				)

			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionFromGroupQuery.SectionGroup) {
		writer.name("sections")
		GetSectionFromGroupQuerySectionAdapter
			.obj()
			.list()
			.toJson(writer, customScalarAdapters, value.sections)
	}

	private val RESPONSE_NAMES = listOf("sections")
}

package app.graphql.adapter

import app.graphql.collection.GetStoriesByIdentifiersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

/**
 * "edges" is required, but an empty array is accepted because only a null edges throws.
 */
object GetStoriesByIdentifiersQueryStoriesAdapter: Adapter<GetStoriesByIdentifiersQuery.Stories> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStoriesByIdentifiersQuery.Stories {
		var edges: List<GetStoriesByIdentifiersQuery.Edge>? = null

		while(true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				// Every array element is parsed as a full object by GetStoriesByIdentifiersQueryEdgeAdapter. The list
				// itself is not wrapped in nullable().
				0 -> edges = GetStoriesByIdentifiersQueryEdgeAdapter
						.obj()
						.list()
						.fromJson(reader, customScalarAdapters)
				else -> return GetStoriesByIdentifiersQuery.Stories(
					edges = edges ?: throw AdapterUtils.missingFieldException(reader, "edges")
				)
			}
		}
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStoriesByIdentifiersQuery.Stories) {
		writer.name("edges")
		GetStoriesByIdentifiersQueryEdgeAdapter
			.obj()
			.list()
			.toJson(writer, customScalarAdapters, value.edges)
	}

	private val RESPONSE_NAMES = listOf("edges")
}

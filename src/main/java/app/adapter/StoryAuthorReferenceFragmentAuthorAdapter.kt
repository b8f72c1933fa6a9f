/*
 * Builds StoryAuthorReferenceFragment.Author in two passes over one JSON object. The first pass
 * scans only for __typename; then the reader rewinds and AuthorFragmentAdapter parses the whole
 * object into the author fragment. The rewind works only on a reader that can replay, which
 * StoryAuthorReferenceFragmentAdapter provides with obj(true).
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryAuthorReferenceFragmentAuthorAdapter : Adapter<StoryAuthorReferenceFragment.Author> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryAuthorReferenceFragment.Author {
		var typename: String? = null

		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					typename = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// The first pass only picks out __typename; rewinding lets AuthorFragmentAdapter read the same
		// object from its start.
		reader.rewind()
		val authorFragment = AuthorFragmentAdapter.fromJson(reader, customScalarAdapters)

		// The __typename check comes after the fragment parse, so a failure inside the fragment
		// surfaces before a missing __typename does.
		if (typename == null) {
			throw AdapterUtils.missingFieldException(reader, "__typename")
		}

		return StoryAuthorReferenceFragment.Author(
			typename,
			authorFragment
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryAuthorReferenceFragment.Author) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// No key is written before the fragment, because AuthorFragmentAdapter writes its fields
		// straight into the same object, after __typename.
		AuthorFragmentAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
	}

	private val RESPONSE_NAMES = listOf("__typename")
}

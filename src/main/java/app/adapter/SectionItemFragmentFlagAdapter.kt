/*
 * Reads a JSON object's code field into SectionItemFragment.Flag and writes it back under the same
 * name. fromJson keeps reading names until selectName returns something other than 0, and only
 * then checks that a code was found. toJson writes just the name and its value, so the caller must
 * open and close the enclosing object.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads a single required code string into SectionItemFragment.Flag.
 */
object SectionItemFragmentFlagAdapter : Adapter<SectionItemFragment.Flag> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Flag {
		var code: String? = null

		while(true) {
			// Index 0 is the only position in RESPONSE_NAMES, and a repeated code key overwrites
			// the earlier value.
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					code = StringAdapter.fromJson(reader, customScalarAdapters)
				}
				else -> {
					break
				}
			}
		}

		// A reply without code fails here instead of producing a Flag with a null code.
		if (code == null) {
			throw AdapterUtils.missingFieldException(reader, "code")
		}

		return SectionItemFragment.Flag(
			code
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Flag) {
		writer.name("code")
		StringAdapter.toJson(writer, customScalarAdapters, value.code)
	}

	private val RESPONSE_NAMES = listOf("code")
}

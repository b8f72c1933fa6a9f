/*
 * Reads and writes CollectionItemFragment.License as the fields of one JSON object, with the
 * surrounding braces handled by whatever wraps this adapter. fromJson scans keys until selectName
 * returns something other than a listed index, then builds the result. toJson writes the same
 * single key back.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Maps a single optional "note" key to CollectionItemFragment.License.
 */
object CollectionItemFragmentLicenseAdapter : Adapter<CollectionItemFragment.License> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.License {
        var note: String? = null
        while (true) {
            // Index 0 is "note". A JSON null stays null, and if the key never appears note is also
            // null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        return CollectionItemFragment.License(
                    note = note
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.License) {
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }

    private val RESPONSE_NAMES = listOf("note")
}

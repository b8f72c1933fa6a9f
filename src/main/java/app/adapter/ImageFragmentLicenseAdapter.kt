/*
 * Maps a license object to ImageFragment.License, with note as the only selected key. note is
 * optional: NullableStringAdapter accepts a JSON null, and a missing key also leaves note null, so
 * this adapter never throws a missing-field error.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageFragmentLicenseAdapter : Adapter<ImageFragment.License> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment.License {
        var note: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageFragment.License(
            note = note
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.License) {
        // note is always written, so a License built from an empty object is written back with a
        // null note.
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }

    private val FIELD_NAMES = listOf("note")

}

/*
 * Converts between StoryFragment.Date and a JSON object holding two timestamps, each read and
 * written untyped through NullableAnyAdapter. fromJson consumes field names until selectName
 * reports one that is not listed. toJson writes only names and values, so the caller opens and
 * closes the enclosing object.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableAnyAdapter

/**
 * Both timestamps are optional. Nothing is checked after the loop, so an empty object yields
 * Date(null, null).
 */
object StoryFragmentDateAdapter : Adapter<StoryFragment.Date> {
    /**
     * Branch indices in fromJson are positions in this list: 0 is creationTime and 1 is
     * modificationTime.
     */
    private val FIELD_NAMES = listOf("creationTime", "modificationTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Date {
        var creationTime: Any? = null
        var modificationTime: Any? = null
        while (true) {
            // A repeated key overwrites the earlier value, and the first index other than 0 or 1
            // ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> creationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> modificationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Values are passed by position, so they must follow the order of Date's constructor
        // parameters.
        return StoryFragment.Date(creationTime, modificationTime)
    }

    /**
     * Null timestamps are still written under their names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Date) {
        writer.name("creationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.creationTime)
        writer.name("modificationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modificationTime)
    }
}

/*
 * Maps StoryFragment.Source, a wrapper whose one required field is the nested source object, to
 * and from JSON. StoryFragmentSource1Adapter reads and writes the nested object through obj(),
 * without nullable(), so source is expected to be an object rather than null.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StoryFragmentSourceAdapter : Adapter<StoryFragment.Source> {
    
    /**
     * source is the only key looked for; any other key is left out of the result.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "source",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Source {
        var source: StoryFragment.Source1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike ListItemFragmentAuthorAdapter, the nested object is read with obj() and no buffering,
                // straight from the stream.
                0 -> source = StoryFragmentSource1Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If source never appeared, missingField raises an error instead of building the wrapper.
        return StoryFragment.Source(
            source = source ?: throw missingField(reader, "source")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Source) {
        writer.name("source")
        // The write mirrors the read: obj() writes the braces around the fields that
        // StoryFragmentSource1Adapter emits.
        StoryFragmentSource1Adapter.obj().toJson(writer, customScalarAdapters, value.source)
    }
}

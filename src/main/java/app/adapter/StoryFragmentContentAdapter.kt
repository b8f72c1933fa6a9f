/*
 * Reads StoryFragment.Content in two passes over one JSON object. The first pass keeps only
 * __typename; then a rewind lets ContentFragmentAdapter read every field it needs from the start.
 * The reader must therefore be able to rewind. Writing mirrors this: it emits __typename, followed
 * by the fragment's own fields with no nested key.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Holds the __typename plus the fields that ContentFragmentAdapter reads from the same JSON object.
 */
object StoryFragmentContentAdapter : Adapter<StoryFragment.Content> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Content {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        // ContentFragmentAdapter runs before the __typename check below, so an error inside the
        // fragment surfaces first.
        val contentFragment = ContentFragmentAdapter.fromJson(reader, customScalarAdapters)

        // missingField raises an error instead of returning a value, so the built Content never
        // holds a null __typename.
        return StoryFragment.Content(
            __typename = typename ?: missingField(reader, "__typename"),
            contentFragment = contentFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Content) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ContentFragmentAdapter.toJson(writer, customScalarAdapters, value.contentFragment)
    }
}

/*
 * Reads the image of an image block in two passes over one JSON object: first only __typename,
 * then, after rewinding, the fields that ImageFragmentAdapter handles. The rewind depends on the
 * buffered reader that ImageBlockFragmentAdapter supplies through obj(true). toJson writes
 * __typename and then lets ImageFragmentAdapter add its fields to the same object, so no nested
 * object is produced.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Holds the __typename plus the fields that ImageFragmentAdapter reads from the same JSON object.
 */
object ImageBlockFragmentImageAdapter : Adapter<ImageBlockFragment.Image> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageBlockFragment.Image {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        // This runs before the __typename check, so a missing __typename is reported only after
        // the fragment has been parsed.
        val imageFragment = ImageFragmentAdapter.fromJson(reader, customScalarAdapters)

        return ImageBlockFragment.Image(
            __typename = typename ?: missingField(reader, "__typename"),
            imageFragment = imageFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageBlockFragment.Image) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ImageFragmentAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
    }
}

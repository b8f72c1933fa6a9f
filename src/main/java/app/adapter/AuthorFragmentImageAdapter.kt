/*
 * Converts an author's image between a JSON object and AuthorFragment.Image, reading and writing
 * its three optional fields caption, url and image. fromJson reads the keys in any order into
 * local variables and builds the Image once selectName stops matching a listed key. The nested
 * sources object goes to AuthorFragmentImageSourcesAdapter. toJson writes the same three names in
 * a fixed order, explicit nulls included, and neither method opens or closes the enclosing object
 * itself.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object AuthorFragmentImageAdapter : Adapter<AuthorFragment.Image> {
    /**
     * Each name's index is its branch number in fromJson's when, so reordering this list changes
     * which field each key fills.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "caption",
            "url",
            "image"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AuthorFragment.Image {
        // Every field starts as null and stays null when its key is absent, so a missing key and a
        // JSON null give the same result.
        var caption: String? = null
        var url: Any? = null
        var image: AuthorFragment.ImageSources? = null
        // Each pass handles one key, and a key seen twice keeps its last value; any selectName
        // result other than 0, 1 or 2 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The "image" key holds the nested sources object, which AuthorFragmentImageSourcesAdapter reads. It
                // is not another Image.
                2 -> image = AuthorFragmentImageSourcesAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AuthorFragment.Image(
                caption = caption,
                url = url,
                image = image
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthorFragment.Image
    ) {
        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("image")
        AuthorFragmentImageSourcesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
}

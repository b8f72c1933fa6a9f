/*
 * Reads and writes the image object of an embed, which carries one required url of any JSON type;
 * fromJson reads keys until the object ends and then requires url.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.AdapterUtils

object EmbedBlockFragmentImageAdapter : Adapter<EmbedBlockFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmbedBlockFragment.Image {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // An object without url, such as {}, fails here with an error naming url.
        return EmbedBlockFragment.Image(
                    url = url ?: throw AdapterUtils.missingFieldException(reader, "url")
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmbedBlockFragment.Image) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * This is declared after the methods, but it is initialized along with the object, so it is
     * set before fromJson first runs.
     */
    private val RESPONSE_NAMES = listOf("url")
}

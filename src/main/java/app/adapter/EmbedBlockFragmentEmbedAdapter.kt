/*
 * Maps the embed object nested in an embed block. html, id, title and the kind object are
 * required, url is a required value of any JSON type, and image and params may be null. fromJson
 * passes the image and kind sub-objects to their own adapters, each wrapped by obj() to consume
 * the braces. It checks the required fields only once the object is exhausted. toJson writes the
 * seven names in list order with the same wrappers, so fromJson can read its output.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EmbedBlockFragmentEmbedAdapter : Adapter<EmbedBlockFragment.Embed> {
    
    /**
     * Each name's position is the index that a when branch in fromJson matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "html",
        "id",
        "image",
        "kind",
        "params",
        "title",
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmbedBlockFragment.Embed {
        var html: String? = null
        var id: String? = null
        var image: EmbedBlockFragment.Image? = null
        var kind: EmbedBlockFragment.Kind? = null
        // params and url are kept untyped, so whatever JSON structure arrives, whether a map,
        // list, string or number, is held as read.
        var params: Any? = null
        var title: String? = null
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // image is parsed by EmbedBlockFragmentImageAdapter and may be null. kind below has no nullable()
                // wrapper, so it expects an object.
                2 -> image = EmbedBlockFragmentImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> kind = EmbedBlockFragmentKindAdapter.obj().fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter lets params be null, while url below goes through AnyAdapter
                // and needs a value.
                4 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The null checks run in argument order, so with both html and id missing the error names
        // html.
        return EmbedBlockFragment.Embed(
            html = html ?: throw missingField(reader, "html"),
            id = id ?: throw missingField(reader, "id"),
            image = image,
            kind = kind ?: throw missingField(reader, "kind"),
            params = params,
            title = title ?: throw missingField(reader, "title"),
            url = url ?: throw missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmbedBlockFragment.Embed) {
        writer.name("html")
        StringAdapter.toJson(writer, customScalarAdapters, value.html)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        EmbedBlockFragmentImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("kind")
        EmbedBlockFragmentKindAdapter.obj().toJson(writer, customScalarAdapters, value.kind)
        writer.name("params")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

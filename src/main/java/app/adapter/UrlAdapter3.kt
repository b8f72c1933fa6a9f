package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * ImageBlockFragment.Link holds one required url. Reading throws if url never arrives.
 */
object UrlAdapter3 : a_2<ImageBlockFragment.Link> {
    private val FIELD_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): ImageBlockFragment.Link {
        var url: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = b_2.g.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (url == null) throw AdapterUtils.missingFieldException(reader, "url")
        return ImageBlockFragment.Link(url)
    }

    /**
     * Uses the same adapter as fromJson, so a change to one side needs the same change to the
     * other.
     */
    override fun toJson(writer: d, customScalarAdapters: p_2, value: ImageBlockFragment.Link) {
        writer.name("url")
        b_2.g.toJson(writer, customScalarAdapters, value.url)
    }
}

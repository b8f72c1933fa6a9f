/*
 * Decodes the image object that ListItemFragmentImageAdapter reads under its image key into
 * ListItemFragment.Image1, and encodes it back. The loop collects five keys. Afterwards width,
 * height and license must be present, while url and sources may be absent or null. license is
 * delegated to ListItemFragmentLicense1Adapter, and each element of sources to
 * ListItemFragmentSourceAdapter.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.adapter.AdapterUtils

object ListItemFragmentImage1Adapter : Adapter<ListItemFragment.Image1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Image1 {
        var url: Any? = null
        var width: Int? = null
        var height: Int? = null
        var license: ListItemFragment.License1? = null
        var sources: List<ListItemFragment.Source>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> license = ListItemFragmentLicense1Adapter.obj().fromJson(reader, customScalarAdapters)
                // The wrapping order matters: obj() reads one element object, list() applies it to
                // each array entry, and nullable() lets the whole sources value be null, though
                // not a single element.
                4 -> sources = ListItemFragmentSourceAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // Arguments are evaluated in order, so if both width and height are missing, the error
        // names width. A present width of 0 is kept, because only null triggers the throw.
        return ListItemFragment.Image1(
                    url = url,
                    width = width ?: throw AdapterUtils.missingFieldException(reader, "width"),
                    height = height ?: throw AdapterUtils.missingFieldException(reader, "height"),
                    license = license ?: throw AdapterUtils.missingFieldException(reader, "license"),
                    sources = sources
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Image1) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("license")
        ListItemFragmentLicense1Adapter.obj().toJson(writer, customScalarAdapters, value.license)
        // sources is always written, as null when absent, so an object decoded without sources
        // writes back a null sources value.
        writer.name("sources")
        ListItemFragmentSourceAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)
    }

    private val RESPONSE_NAMES = listOf("url", "width", "height", "license", "sources")
}

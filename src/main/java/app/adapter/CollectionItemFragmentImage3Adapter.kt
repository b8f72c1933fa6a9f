/*
 * Converts a nested image object to CollectionItemFragment.Image3 and back. Width, height and
 * license are required, while url and sources are optional. license is an object read by
 * CollectionItemFragmentLicenseAdapter, and sources is an optional array of objects read by
 * CollectionItemFragmentSource2Adapter. After reading the keys, fromJson throws for the first
 * missing required field in the order width, height, license. toJson writes all five keys in list
 * order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CollectionItemFragmentImage3Adapter : Adapter<CollectionItemFragment.Image3> {
    private val FIELD_NAMES = listOf("url", "width", "height", "license", "sources")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemFragment.Image3 {
        var url: Any? = null
        var width: Int? = null
        var height: Int? = null
        var license: CollectionItemFragment.License? = null
        var sources: List<CollectionItemFragment.Source2>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> license = CollectionItemFragmentLicenseAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> sources = CollectionItemFragmentSource2Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: an object with url, width 640 and license but no height gets past the width
        // check and throws for "height". sources and url may be absent without any error.
        return CollectionItemFragment.Image3(
            url = url,
            width = width ?: throw AdapterUtils.missingFieldException(reader, "width"),
            height = height ?: throw AdapterUtils.missingFieldException(reader, "height"),
            license = license ?: throw AdapterUtils.missingFieldException(reader, "license"),
            sources = sources,
        )
    }

    /**
     * No null checks are needed for width, height and license, because Image3 holds them as
     * non-null values passed to adapters that have no nullable() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionItemFragment.Image3) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("license")
        CollectionItemFragmentLicenseAdapter.obj().toJson(writer, customScalarAdapters, value.license)
        writer.name("sources")
        CollectionItemFragmentSource2Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)
    }
}

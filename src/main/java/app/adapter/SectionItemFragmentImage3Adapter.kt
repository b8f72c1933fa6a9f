/*
 * Reads and writes an image with a url, pixel size, license and optional source list. The loop
 * collects whatever fields arrive. Construction then throws through
 * AdapterUtils.missingFieldException for the first of width, height or license that is still null.
 * The license and each source element go through their own adapters, and toJson emits all five
 * names in list order.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentImage3Adapter : Adapter<SectionItemFragment.Image3> {
    /**
     * The when branches index this list by position, so its order and the branch numbers must
     * change together.
     */
    private val FIELD_NAMES = listOf("url", "width", "height", "license", "sources")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.Image3 {
        var url: Any? = null
        var width: Int? = null
        var height: Int? = null
        var license: SectionItemFragment.License1? = null
        var sources: List<SectionItemFragment.Source1>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> license = SectionItemFragmentLicense1Adapter.obj().fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and applies SectionItemFragmentSource1Adapter to each
                // element. The outer nullable() lets the whole array be null.
                4 -> sources = SectionItemFragmentSource1Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, so they must stay in the constructor's parameter order. Checks
        // run left to right, so a payload lacking both width and height reports width.
        return SectionItemFragment.Image3(
            url, width ?: throw AdapterUtils.missingFieldException(reader, "width"), height
                ?: throw AdapterUtils.missingFieldException(reader, "height"), license
                ?: throw AdapterUtils.missingFieldException(reader, "license"), sources
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.Image3) {
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("license")
        SectionItemFragmentLicense1Adapter.obj().toJson(writer, customScalarAdapters, value.license)
        writer.name("sources")
        SectionItemFragmentSource1Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)
    }
}

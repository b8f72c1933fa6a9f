/*
 * Converts SectionItemFragment.Image1, which holds one url of any JSON type.
 * SectionItemFragmentAuthorAdapter uses it for its nested image. Both methods declare IOException
 * with @Throws, so Java callers see it as a checked exception from reading or writing JSON.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

object SectionItemFragmentImage1Adapter : Adapter<SectionItemFragment.Image1> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "url"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SectionItemFragment.Image1 {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {

                // Unlike ListItemFragmentLinkAdapter, url is optional here. An absent key or a JSON null both
                // leave it null, and nothing is thrown.
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The Image1 is still built when url is null, whether the key was absent or held JSON
        // null.
        return SectionItemFragment.Image1(
                url = url
        )
    }

    @Throws(IOException::class)
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SectionItemFragment.Image1
    ) {
        // url is written even when null, which produces the key with a JSON null value.
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

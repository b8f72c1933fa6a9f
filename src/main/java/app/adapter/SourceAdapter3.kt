package app.adapter

import app.graphql.adapter.AdapterUtils
import b0.a_2
import b0.b_2
import b0.p_2
import com.apollographql.apollo.api.json.JsonReader
import f0.d

/**
 * Holds a single required source object, read through IdNameAdapter2.
 */
object SourceAdapter3 : a_2<ListItemFragment.Source> {
    private val FIELD_NAMES = listOf("source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: p_2): ListItemFragment.Source {
        var source: ListItemFragment.SourceInfo? = null
        while (true) {
            // Any index other than 0 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> source = b_2._obj(IdNameAdapter2).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A source that never arrives throws here instead of producing a Source.
        if (source == null) throw AdapterUtils.missingFieldException(reader, "source")
        return ListItemFragment.Source(source)
    }

    override fun toJson(writer: d, customScalarAdapters: p_2, value: ListItemFragment.Source) {
        writer.name("source")
        b_2._obj(IdNameAdapter2).toJson(writer, customScalarAdapters, value.source)
    }
}

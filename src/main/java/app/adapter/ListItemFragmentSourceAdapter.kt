/*
 * Unwraps the object found under the source key into ListItemFragment.Source and writes it back
 * the same way. Reading and writing both hand the inner object to ListItemFragmentSource1Adapter,
 * wrapped with obj(), which opens and closes its braces.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Holds a single required source object, read through ListItemFragmentSource1Adapter.
 */
object ListItemFragmentSourceAdapter : Adapter<ListItemFragment.Source> {
    private val FIELD_NAMES = listOf("source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListItemFragment.Source {
        var source: ListItemFragment.Source1? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> source = ListItemFragmentSource1Adapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, the AdapterUtils exception is thrown and no empty Source is
        // returned. If the key repeats, the object read last wins, because each read overwrites
        // source.
        if (source == null) throw AdapterUtils.missingFieldException(reader, "source")
        return ListItemFragment.Source(source)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListItemFragment.Source) {
        writer.name("source")
        ListItemFragmentSource1Adapter.obj().toJson(writer, customScalarAdapters, value.source)
    }
}

/*
 * Reads and writes a license with a required id of any JSON type and a required string name. The
 * loop collects both, then each is checked in turn before the value is built.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SectionItemFragmentLicenseAdapter : Adapter<SectionItemFragment.License> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionItemFragment.License {
        var id: Any? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is checked before name, so a payload missing both reports id only.
        if (id == null) {
            throw AdapterUtils.missingFieldException(reader, "id")
        }

        if (name == null) {
            throw AdapterUtils.missingFieldException(reader, "name")
        }

        return SectionItemFragment.License(id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionItemFragment.License) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * This list is declared after the methods but initialised with the object, before fromJson can
     * run. Position 0 is id and position 1 is name in the when above.
     */
    private val SELECTION_NAMES = listOf("id", "name")
}

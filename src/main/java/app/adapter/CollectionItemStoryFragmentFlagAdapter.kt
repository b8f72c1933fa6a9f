/*
 * Maps CollectionItemStoryFragment.Flag to an object holding one required code string. fromJson
 * reads code, then throws the AdapterUtils missing-field error if the loop ended without it.
 * toJson writes only that key.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemStoryFragmentFlagAdapter : Adapter<CollectionItemStoryFragment.Flag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItemStoryFragment.Flag {
        var code: String? = null

        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The explicit check lets the smart cast make code a non-null String for the constructor
        // below.
        if (code == null) {
            throw AdapterUtils.missingFieldException(reader, "code")
        }

        return CollectionItemStoryFragment.Flag(code)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CollectionItemStoryFragment.Flag
    ) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    /**
     * Although it is declared after the methods, this list is initialized with the object, before
     * fromJson can run.
     */
    private val SELECTION_NAMES = listOf("code")
}

/*
 * Converts StoryFragment.Flag, which combines the object's __typename with a TermFragment parsed
 * from the same JSON object. fromJson scans for __typename, rewinds, and hands the whole object to
 * TermFragmentAdapter. toJson writes __typename and then the term fragment's fields, without a
 * nested key.
 */
package app.adapter

import app.graphql.adapter.AdapterUtils
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoryFragmentFlagAdapter : Adapter<StoryFragment.Flag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoryFragment.Flag {
        // flag receives the __typename value, since SELECTION_NAMES holds only that key.
        var flag: String? = null

        while (true) {
            when (reader.selectName(SELECTION_NAMES)) {
                0 -> flag = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.rewind()
        val termFragment = TermFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (flag == null) {
            // The error names __typename, the only key this adapter looks for, and is raised only
            // after TermFragmentAdapter has finished.
            throw AdapterUtils.missingFieldException(reader, "__typename")
        }

        // The arguments are positional: the typename comes first, then the term fragment.
        return StoryFragment.Flag(flag, termFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoryFragment.Flag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TermFragmentAdapter.toJson(writer, customScalarAdapters, value.termFragment)
    }

    private val SELECTION_NAMES = listOf("__typename")
}

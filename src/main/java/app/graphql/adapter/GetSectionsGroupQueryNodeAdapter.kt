package app.graphql.adapter

import app.adapter.SectionItemFragmentAdapter
import app.graphql.collection.GetSectionsGroupQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GetSectionsGroupQueryNodeAdapter: Adapter<GetSectionsGroupQuery.Node> {
    /**
     * Only __typename is matched in this pass. The other keys are left for SectionItemFragmentAdapter after
     * the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionsGroupQuery.Node {
        var _typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // Rewinding needs a buffered reader, which GetSectionsGroupQueryEdgeAdapter supplies through obj(true).
        // SectionItemFragmentAdapter then reads the whole node object.
        val sectionItemFragment = SectionItemFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws only after SectionItemFragmentAdapter has finished reading.
        return GetSectionsGroupQuery.Node(__typename = _typename ?: throw missingField(reader, "__typename"), sectionItemFragment = sectionItemFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionsGroupQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat into the same object as __typename.
        SectionItemFragmentAdapter.toJson(writer, customScalarAdapters, value.sectionItemFragment)
    }
}

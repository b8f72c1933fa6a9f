/*
 * Reads one GetSectionQuery node in two passes over the same JSON object. The first pass picks out
 * __typename. The second rewinds and lets SectionItemFragmentAdapter read the whole object into
 * sectionItemFragment. The rewind depends on the buffered reader that
 * GetSectionQuerySectionEdgeAdapter supplies through obj(true). toJson writes __typename, then
 * lets the fragment adapter add its fields to the same open object.
 */
package app.graphql.adapter

import app.adapter.SectionItemFragmentAdapter
import app.graphql.collection.GetSectionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetSectionQuerySectionNodeAdapter : Adapter<GetSectionQuery.SectionNode> {
    /**
     * Only __typename is listed, so selectName yields 0 for it. Any other value starts the
     * fragment pass.
     */
    private val FIELD_NAMES = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQuery.SectionNode {
        var typename: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewinds to the start of the object so SectionItemFragmentAdapter sees every field,
                    // __typename included. Without this, the fragment would begin reading partway
                    // through the object.
                    reader.rewind()
                    val fragment = SectionItemFragmentAdapter.fromJson(reader, customScalarAdapters)
                    // __typename is checked only after the fragment has been read, so a node
                    // lacking it fails after the second pass has run.
                    return GetSectionQuery.SectionNode(
                        __typename = typename ?: throw missingFieldException(reader, "__typename"),
                        sectionItemFragment = fragment
                    )
                }
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSectionQuery.SectionNode) {
        writer.apply {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
            SectionItemFragmentAdapter.toJson(this, customScalarAdapters, value.sectionItemFragment)
        }
    }
}

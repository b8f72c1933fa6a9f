/*
 * Reads one GetStoriesByIdentifiersQuery node in two passes over the same object. The first pass
 * reads __typename. A rewind then lets ListItemFragmentAdapter read the whole object into
 * listItemFragment. The rewind needs the buffered reader that
 * GetStoriesByIdentifiersQueryEdgeAdapter supplies through obj(true). toJson writes __typename,
 * then lets ListItemFragmentAdapter add its fields to the same open object.
 */
package app.graphql.adapter

import app.adapter.ListItemFragmentAdapter
import app.graphql.collection.GetStoriesByIdentifiersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GetStoriesByIdentifiersQueryNodeAdapter : Adapter<GetStoriesByIdentifiersQuery.Node> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetStoriesByIdentifiersQuery.Node {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = com.apollographql.apollo.api.StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val listItemFragment = ListItemFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required but checked only after the fragment pass, so a node lacking it
        // fails after ListItemFragmentAdapter has run.
        return GetStoriesByIdentifiersQuery.Node(
            __typename = typeName ?: throw AdapterUtils.missingFieldException(reader, "__typename"),
            listItemFragment = listItemFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStoriesByIdentifiersQuery.Node
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        ListItemFragmentAdapter.toJson(writer, customScalarAdapters, value.listItemFragment)
    }

    /**
     * This list is declared after the methods, but it is set when the object is initialized, which
     * happens before fromJson can run.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}

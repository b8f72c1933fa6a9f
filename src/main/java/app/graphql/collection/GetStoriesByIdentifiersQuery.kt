/*
 * Describes a GraphQL query that loads the stories whose id is in a given list, optionally capped
 * by limit, along with the result types it decodes into. The serializer writes limit and
 * identifiers as variables. The data adapter turns the response into Data, a non-null stories
 * connection. Each of its edges holds a node with a __typename and a ListItemFragment.
 */
package app.graphql.collection

import app.graphql.adapter.GetStoriesByIdentifiersQueryVariablesSerializer
import app.graphql.adapter.GetStoriesByIdentifiersQueryDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter.ListItemFragment

/**
 * limit is nullable to match the optional Int variable. identifiers fills the non-null [UUID!]!
 * variable and is typed Any because UUID is a custom scalar.
 */
data class GetStoriesByIdentifiersQuery(
    val limit: Int?,
    val identifiers: List<Any>
) : Query<GetStoriesByIdentifiersQuery.Data> {

    override fun adapter(): Adapter<Data> = GetStoriesByIdentifiersQueryDataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Fixed operation identifier that Apollo can send instead of the document text.
     */
    override fun id(): String = "0a3ddc00b0ec4f8b2b09c828572be35ef74214081046e8e8259aa00f6e717f9f"

    override fun name(): String = "getStoriesByIdentifiers"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The custom scalar adapters are passed on along with this query, because the serializer
        // receives them for the UUID elements.
        GetStoriesByIdentifiersQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val stories: Stories
    ) : Query.Data

    data class Stories(
        val edges: List<Edge>
    )

    data class Edge(
        val node: Node
    )

    /**
     * The node's fields are split between the __typename selected directly and the
     * ListItemFragment spread on the same object.
     */
    data class Node(
        val __typename: String,
        val listItemFragment: ListItemFragment
    )

    companion object {
        /**
         * The identifiers become the id in-filter of stories. ListItemFragment spreads
         * AuthorFragment and ListItemStoryFragment, so all three definitions must be sent with the
         * query.
         */
        val OPERATION_DOCUMENT: String =
            """
            query getStoriesByIdentifiers(${'$'}limit: Int, ${'$'}identifiers: [UUID!]!) { stories(limit: ${'$'}limit, filter: { id: { in: ${'$'}identifiers }  } ) { edges { node { __typename ...ListItemFragment } } } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment ListItemStoryFragment on Story { sources { source { id name image { url } } } topics { topic { id name publicationPoint { url } kind { code } } } }  fragment ListItemFragment on Story { __typename id title mainPublicationPoint { url } link { url } kind { code } flags { code } license { id name } titles { id text role { code } } authors { author { __typename ...AuthorFragment } } date { creationTime modificationTime } image { caption url crop { width height } image { url width height license { note } sources { source { id name } } } } ...ListItemStoryFragment }
            """.trimIndent()
    }
}

/*
 * Describes a GraphQL query that searches stories by an optional phrase, with paging, a sort field
 * and booster strings, along with the result types it decodes into. The serializer writes the five
 * variables. The data adapter turns the response into Data, whose non-null stories edges each hold
 * a node. Each node pairs its __typename with a ListItemFragment.
 */
package app.graphql.collection

import app.graphql.adapter.GetStoriesByPhraseQueryDataAdapter
import app.graphql.adapter.GetStoriesByPhraseQueryVariablesSerializer
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter.ListItemFragment
import tech.selratec.multiplatform.api.graphql.type.StorySortFieldsEnum

/**
 * phrase is the only nullable variable. limit, offset, sortType and booster are all declared
 * non-null in the document, so booster is sent even when empty.
 */
data class GetStoriesByPhraseQuery(
    val phrase: String?,
    val limit: Int,
    val offset: Int,
    val sortType: StorySortFieldsEnum,
    val booster: List<String>
) : Query<GetStoriesByPhraseQuery.Data> {

    override fun adapter(): Adapter<Data> = GetStoriesByPhraseQueryDataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Fixed operation identifier that Apollo can send in place of the document text.
     */
    override fun id(): String = "f53a1bfed795b2c1c9dbade1c2bab07e0578ddc8caaab8d4796f85538bb63b86"

    /**
     * Matches the operation name declared in OPERATION_DOCUMENT.
     */
    override fun name(): String = "getStoriesByPhrase"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this query and the default-values flag straight to the serializer, which writes
        // all five variables.
        GetStoriesByPhraseQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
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
     * The node holds __typename from the direct selection and a ListItemFragment read from the
     * same object.
     */
    data class Node(
        val __typename: String,
        val listItemFragment: ListItemFragment
    )

    companion object {
        /**
         * sortBy gets a single entry whose field is sortType and whose order is fixed to DESC, so
         * callers choose only the field. ListItemFragment spreads AuthorFragment and
         * ListItemStoryFragment, so all three definitions travel together.
         */
        val OPERATION_DOCUMENT: String =
            """
            query getStoriesByPhrase(${'$'}phrase: String, ${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}sortType: StorySortFieldsEnum!, ${'$'}booster: [String!]!) { stories(limit: ${'$'}limit, offset: ${'$'}offset, phrase: ${'$'}phrase, booster: ${'$'}booster, sortBy: [{ field: ${'$'}sortType order: DESC } ]) { edges { node { __typename ...ListItemFragment } } } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment ListItemStoryFragment on Story { sources { source { id name image { url } } } topics { topic { id name publicationPoint { url } kind { code } } } }  fragment ListItemFragment on Story { __typename id title mainPublicationPoint { url } link { url } kind { code } flags { code } license { id name } titles { id text role { code } } authors { author { __typename ...AuthorFragment } } date { creationTime modificationTime } image { caption url crop { width height } image { url width height license { note } sources { source { id name } } } } ...ListItemStoryFragment }
            """.trimIndent()
    }
}

/*
 * Describes one GraphQL query that fetches stories, optionally limited, matched by a similarity
 * input and filtered, and gives Apollo what it needs to send it and read the reply. Variables are
 * written by a separate serializer that receives this instance. The response is parsed by the data
 * adapter into Data, whose stories hold edges, each holding a node with its typename and a
 * ListItemFragment.
 */
package app.graphql.collection

import app.adapter.ListItemFragment
import app.filter.StoryFilterInput
import app.filter.StorySimilarInput
import app.graphql.adapter.GetStoryRelatedStoriesQueryVariablesSerializer
import app.graphql.adapter.GetStoryRelatedStoriesQueryDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import java.io.IOException

data class GetStoryRelatedStoriesQuery(
    val limit: Int?,
    val similar: StorySimilarInput?,
    val filter: StoryFilterInput?,
) : Query<GetStoryRelatedStoriesQuery.Data> {

    /**
     * obj() wraps the data adapter as an object adapter, the form Apollo reads a whole Data object
     * with.
     */
    override fun adapter(): Adapter<Data> =
        GetStoryRelatedStoriesQueryDataAdapter.obj()

    override fun id(): String =
        "c83920e8255dce4f81937deaf1e71c9960b2eb44bdec3bfc2ba661df0d44ed81"

    override fun document(): String =
        OPERATION_DOCUMENT

    /**
     * Describes the response root as a field named data of the schema's Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    override fun name(): String =
        "getStoryRelatedStories"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this so the serializer can read limit, similar and filter; withDefaultValues is
        // handed on unchanged.
        return GetStoryRelatedStoriesQueryVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    data class Data(
        val stories: Stories,
    ) : Query.Data

    data class Stories(
        val edges: List<Edge>,
    )

    data class Edge(
        val node: Node,
    )

    /**
     * The typename is read next to the fragment fields, which the document selects on Story.
     */
    data class Node(
        val __typename: String,
        val listItemFragment: ListItemFragment,
    )

    companion object {
        /**
         * Each ${'$'} yields a literal dollar sign, because a bare $limit would be a Kotlin string
         * template. The document also defines ListItemFragment and the two fragments it spreads,
         * since every fragment a query uses must be defined in it.
         */
        val OPERATION_DOCUMENT =
            "query getStoryRelatedStories(${'$'}limit: Int, ${'$'}similar: StorySimilarInput, ${'$'}filter: StoryFilterInput) { stories(limit: ${'$'}limit, similar: ${'$'}similar, filter: ${'$'}filter) { edges { node { __typename ...ListItemFragment } } } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment ListItemStoryFragment on Story { sources { source { id name image { url } } } topics { topic { id name publicationPoint { url } kind { code } } } }  fragment ListItemFragment on Story { __typename id title mainPublicationPoint { url } link { url } kind { code } flags { code } license { id name } titles { id text role { code } } authors { author { __typename ...AuthorFragment } } date { creationTime modificationTime } image { caption url crop { width height } image { url width height license { note } sources { source { id name } } } } ...ListItemStoryFragment }"
    }
}

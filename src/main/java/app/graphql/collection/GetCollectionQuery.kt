/*
 * Apollo Query for the getCollection operation, carrying a single collectionId variable. It hands
 * Apollo the operation name, id and full document text. Writing the variable is delegated to
 * GetCollectionQueryVariablesSerializer, and parsing the response goes through
 * GetCollectionQueryDataAdapter into the nested data classes below. Those classes mirror the path
 * collection, then recommendations, then recommendation, then data.
 */
package app.graphql.collection

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import app.adapter.CollectionItemFragment
import app.graphql.adapter.GetCollectionQueryDataAdapter
import app.graphql.adapter.GetCollectionQueryVariablesSerializer
import java.io.IOException
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Typed Any here, yet declared UUID! in the document; its encoding is left to
 * GetCollectionQueryVariablesSerializer.
 */
data class GetCollectionQuery(
    val collectionId: Any
) : Query<GetCollectionQuery.Data> {
    companion object Operation {
        const val OPERATION_NAME: String = "getCollection"
        /**
         * Returned by id() and used by Apollo to identify this operation, so it has to stay in
         * step with the document text below.
         */
        const val OPERATION_ID: String = "3a22218faa7a3e6a0612250739855c242f7f43867b256cb2e58d72eb68349e04"

        /**
         * A getter, so the string is built on each access. $OPERATION_NAME is interpolated, while
         * \$collectionId stays a literal GraphQL variable. All fragments the query spreads,
         * including the nested AuthorFragment, follow it in the same string.
         */
        val OPERATION_DOCUMENT: String
            get() = "query $OPERATION_NAME(\$collectionId: UUID!) { collection(id: \$collectionId) { name recommendations { recommendation { data { __typename ...CollectionItemFragment } } } } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment CollectionItemStoryFragment on Story { id link { url } flags { code } license { id name } titles { id text role { code } } date { modificationTime creationTime } authors { author { __typename ...AuthorFragment } } }  fragment CollectionItemExternalStoryFragment on ExternalContent { externalStoryId: id }  fragment CollectionItemFragment on RecommendationData { title url summary kind { code } prefix topics { topic { id name publicationPoint { url } kind { code } } } authors { author { id name tagline publicationPoint { url } image { url } } } sources { source { id name image { url } } } image { caption url crop { height width } image { url width height license { note } sources { source { id name image { url } } } } } content { __typename ...CollectionItemStoryFragment ...CollectionItemExternalStoryFragment } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is named "data" and typed with the schema-level Query type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tech.selratec.multiplatform.api.graphql.type.Query.type
    ).build()

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = GetCollectionQueryDataAdapter.obj()

    /**
     * Passes this instance so the serializer can read collectionId. Any IOException from the
     * writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = GetCollectionQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * collection is nullable, so a response without a collection for the id still parses, with
     * collection set to null.
     */
    data class Data(
        val collection: Collection?
    ) : Query.Data

    data class Collection(
        val name: String,
        val recommendations: List<Recommendation>
    )

    /**
     * This wrapper and Recommendation1 exist only to match the recommendations { recommendation {
     * data } } nesting of the document.
     */
    data class Recommendation(
        val recommendation: Recommendation1
    )

    data class Recommendation1(
        val data: Data1?
    )

    /**
     * __typename is kept next to the spread CollectionItemFragment, which holds every item field,
     * including the story or external content.
     */
    data class Data1(
        val __typename: String,
        val collectionItemFragment: CollectionItemFragment
    )
}

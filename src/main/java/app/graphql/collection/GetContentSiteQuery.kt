/*
 * Defines the getContentSite GraphQL query for Apollo. It sends one url and gets back a content
 * site's status code, its location header and a content node that may be an author, story or
 * topic. The query object supplies its identifier, name and full document text. It hands variable
 * writing to GetContentSiteQueryVariablesSerializer and response parsing to
 * GetContentSiteQueryDataAdapter, which fills the nested data classes below. The only state it
 * holds is url, so one instance can be executed repeatedly.
 */
package app.graphql.collection

import app.graphql.adapter.GetContentSiteQueryDataAdapter
import app.graphql.adapter.GetContentSiteQueryVariablesSerializer
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.AuthorFragment
import app.adapter.StoryFragment
import app.adapter.TopicFragment

/**
 * Apollo maps a custom scalar that has no configured Kotlin type to Any, so url accepts any value
 * and its type is not checked at compile time.
 */
data class GetContentSiteQuery(
  val url: Any // URL!
) : Query<GetContentSiteQuery.Data> {

  /**
   * Constant identifier kept paired with OPERATION_DOCUMENT; if the document text changes, this
   * value no longer identifies the same operation.
   */
  override fun id(): String = "bf212844ac19ff5879dd9a447b40ccad0de25cbd54d42ac582b620c4c1d8322c"

  override fun name(): String = "getContentSite"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Describes the response root as a field named data of the schema's Query type; Apollo walks the
   * response from here, for example when normalizing it into its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  /**
   * The generated adapter reads the response's data object into Data, and obj() wraps it as an
   * object adapter.
   */
  override fun adapter(): Adapter<Data> = GetContentSiteQueryDataAdapter.obj()

  /**
   * Passes this so the serializer can read url, and forwards withDefaultValues unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = GetContentSiteQueryVariablesSerializer.serializeVariables(
    writer,
    this,
    customScalarAdapters,
    withDefaultValues
  )

  /**
   * contentSite is nullable, so a missing site arrives as null, while contentSpaceId is typed as a
   * non-null String.
   */
  data class Data(
    val contentSite: ContentSite?,
    val contentSpaceId: String
  ) : Query.Data

  /**
   * Only statusCode is non-null, so a response can carry a status with no headers and no content
   * data.
   */
  data class ContentSite(
    val statusCode: Int,
    val headers: Headers?,
    val data: Data1?
  )

  data class Headers(
    val location: Any?
  )

  data class Data1(
    val content: Content?
  )

  /**
   * In Apollo's generated models, a fragment on a specific type is non-null only when __typename
   * matches it. For example, a Story node fills storyFragment and leaves authorFragment and
   * topicFragment null.
   */
  data class Content(
    val __typename: String,
    val authorFragment: AuthorFragment?,
    val storyFragment: StoryFragment?,
    val topicFragment: TopicFragment?
  )

  companion object {
    /**
     * This getter rebuilds the string on each access. The string holds the operation and every
     * fragment it uses, directly or nested, such as ContentFragment reached through StoryFragment.
     * The escaped dollar signs keep Kotlin from treating $url as a string template, so it reaches
     * the server as a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getContentSite(\$url: URL!) { contentSite(url: \$url) { statusCode headers { location } data { content { __typename ...AuthorFragment ...StoryFragment ...TopicFragment } } } contentSpaceId }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment TermFragment on Term { code name }  fragment TopicFragment on Topic { __typename id name topicKind: kind { code } publicationPoint { url } }  fragment StoryAuthorReferenceFragment on StoryAuthorReference { __typename author { __typename ...AuthorFragment } }  fragment EmbedBlockFragment on EmbedBlock { alignment description embed { html id image { url } kind { code name } params title url } title type }  fragment GroupBlockFragment on GroupBlock { type alignment name }  fragment HeadingBlockFragment on HeadingBlock { type level text }  fragment SourceFragment on Source { id name image { url } }  fragment ImageFragment on Image { authors { author { id name publicationPoint { url } } } description height id name size license { note } sources { source { __typename ...SourceFragment } } title width }  fragment ImageBlockFragment on ImageBlock { alignment alt description image { __typename ...ImageFragment } roles title type url crop { width height } link { url } }  fragment OrderedListBlockFragment on OrderedListBlock { entries indentLevel startValue style styleType type }  fragment ParagraphBlockFragment on ParagraphBlock { text type }  fragment PreformattedBlockFragment on PreformattedBlock { text type }  fragment SlotBlockFragment on SlotBlock { type alignment data kind { code name } type }  fragment TableBlockFragment on TableBlock { type rows { cells { alignment classes colspan isHeader link { url } rowspan text } } }  fragment UnorderedListBlockFragment on UnorderedListBlock { entries indentLevel style styleType type }  fragment ContentFragment on Content { blocks { __typename ...EmbedBlockFragment ...GroupBlockFragment ...HeadingBlockFragment ...ImageBlockFragment ...OrderedListBlockFragment ...ParagraphBlockFragment ...PreformattedBlockFragment ...SlotBlockFragment ...TableBlockFragment ...UnorderedListBlockFragment } role { code name } }  fragment ExtensionFragment on Extension { data type }  fragment StoryFragment on Story { __typename flags { __typename ...TermFragment } link { url } mainPublicationPoint { url } title titles { id text role { code } } date { creationTime modificationTime } kind { code } stories { story { id name } } topics { topic { __typename ...TopicFragment } } id authors { __typename ...StoryAuthorReferenceFragment } content { __typename ...ContentFragment } extensions { __typename ...ExtensionFragment } license { id name } image { caption url crop { width height } image { __typename ...ImageFragment } } sources { source { id name image { url } } } }"
  }
}

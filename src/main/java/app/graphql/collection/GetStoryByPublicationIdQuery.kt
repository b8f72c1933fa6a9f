/*
 * Describes a GraphQL query that fetches one story by its publication id, together with the
 * top-level contentSpaceId, for the Apollo runtime. The runtime sends OPERATION_DOCUMENT, writes
 * publicationId as the only variable through serializeVariables, and parses the reply into Data
 * through adapter(). Data.story is nullable, so callers must handle a reply with no story.
 * contentSpaceId is not nullable. Story pairs the __typename with a StoryFragment that holds the
 * full story body, its content blocks included.
 */
package app.graphql.collection

import app.graphql.adapter.GetStoryByPublicationIdQueryVariablesSerializer
import app.graphql.adapter.GetStoryByPublicationIdQueryDataAdapter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.StoryFragment
import java.io.IOException

/**
 * GraphQL query that loads one story by its publication id.
 */
class GetStoryByPublicationIdQuery(
   val publicationId: String,
) : Query<GetStoryByPublicationIdQuery.Data> {
  /**
   * A fixed operation identifier. Apollo may send it instead of the document for persisted
   * queries, so the server has to recognise this exact value.
   */
  override fun id(): String = "867abd86eb6ffe7e232e82bec1cfd673fb32e72906627f38fd7b953df4640d09"

  /**
   * Has to equal the name after "query" in OPERATION_DOCUMENT, because the server picks the
   * operation by this name.
   */
  override fun name(): String = "getStoryByPublicationId"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Treats the root as a "data" field of the schema's Query type. The normalized cache starts
   * reading and writing this result from that field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  /**
   * obj() turns the data adapter into one that reads the JSON object under "data", so both story
   * and contentSpaceId end up in Data.
   */
  override fun adapter(): Adapter<Data> = GetStoryByPublicationIdQueryDataAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The serializer gets this query and reads publicationId from it. customScalarAdapters and
    // withDefaultValues are passed through as they are.
    GetStoryByPublicationIdQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  class Data(
    val story: Story?,
    val contentSpaceId: String,
  ) : Query.Data {
    override fun toString(): String = "Data(story=$story, contentSpaceId=$contentSpaceId)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (story != other.story) return false
      if (contentSpaceId != other.contentSpaceId) return false
      return true
    }

    /**
     * A missing story adds 0. For example, with story null and contentSpaceId "x", the hash is
     * 31*0 + "x".hashCode() = 120.
     */
    override fun hashCode(): Int {
      var result = story?.hashCode() ?: 0
      result = 31 * result + contentSpaceId.hashCode()
      return result
    }
  }

  /**
   * Only __typename and the fragment are stored here. The story's fields are read through
   * storyFragment.
   */
  class Story(
    val __typename: String,
    val storyFragment: StoryFragment,
  ) {
    override fun toString(): String = "Story(__typename=$__typename, storyFragment=$storyFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Story) return false
      if (__typename != other.__typename) return false
      if (storyFragment != other.storyFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + storyFragment.hashCode()
      return result
    }
  }

  /**
   * Two queries are equal exactly when their publicationId strings are equal. No other state takes
   * part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetStoryByPublicationIdQuery) return false
    if (publicationId != other.publicationId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = publicationId.hashCode()
    return result
  }

  override fun toString(): String = "GetStoryByPublicationIdQuery(publicationId=$publicationId)"

  companion object {
    /**
     * Declares publicationId as ID!, which GraphQL sends as a string, in line with the Kotlin
     * String type. StoryFragment uses TermFragment, TopicFragment, StoryAuthorReferenceFragment,
     * ContentFragment, ExtensionFragment and ImageFragment. These in turn use AuthorFragment,
     * SourceFragment and the ten block fragments. Every one of these definitions must be in this
     * single string, since fragments are not looked up anywhere else. TopicFragment uses the alias
     * topicKind for kind.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getStoryByPublicationId(${'$'}publicationId: ID!) { story(publicationId: ${'$'}publicationId) { __typename ...StoryFragment } contentSpaceId }  fragment TermFragment on Term { code name }  fragment TopicFragment on Topic { __typename id name topicKind: kind { code } publicationPoint { url } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment StoryAuthorReferenceFragment on StoryAuthorReference { __typename author { __typename ...AuthorFragment } }  fragment EmbedBlockFragment on EmbedBlock { alignment description embed { html id image { url } kind { code name } params title url } title type }  fragment GroupBlockFragment on GroupBlock { type alignment name }  fragment HeadingBlockFragment on HeadingBlock { type level text }  fragment SourceFragment on Source { id name image { url } }  fragment ImageFragment on Image { authors { author { id name publicationPoint { url } } } description height id name size license { note } sources { source { __typename ...SourceFragment } } title width }  fragment ImageBlockFragment on ImageBlock { alignment alt description image { __typename ...ImageFragment } roles title type url crop { width height } link { url } }  fragment OrderedListBlockFragment on OrderedListBlock { entries indentLevel startValue style styleType type }  fragment ParagraphBlockFragment on ParagraphBlock { text type }  fragment PreformattedBlockFragment on PreformattedBlock { text type }  fragment SlotBlockFragment on SlotBlock { type alignment data kind { code name } type }  fragment TableBlockFragment on TableBlock { type rows { cells { alignment classes colspan isHeader link { url } rowspan text } } }  fragment UnorderedListBlockFragment on UnorderedListBlock { entries indentLevel style styleType type }  fragment ContentFragment on Content { blocks { __typename ...EmbedBlockFragment ...GroupBlockFragment ...HeadingBlockFragment ...ImageBlockFragment ...OrderedListBlockFragment ...ParagraphBlockFragment ...PreformattedBlockFragment ...SlotBlockFragment ...TableBlockFragment ...UnorderedListBlockFragment } role { code name } }  fragment ExtensionFragment on Extension { data type }  fragment StoryFragment on Story { __typename flags { __typename ...TermFragment } link { url } mainPublicationPoint { url } title titles { id text role { code } } date { creationTime modificationTime } kind { code } stories { story { id name } } topics { topic { __typename ...TopicFragment } } id authors { __typename ...StoryAuthorReferenceFragment } content { __typename ...ContentFragment } extensions { __typename ...ExtensionFragment } license { id name } image { caption url crop { width height } image { __typename ...ImageFragment } } sources { source { id name image { url } } } }"
  }
}

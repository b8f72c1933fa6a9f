/*
 * Describes a GraphQL query that loads one story by its UUID, plus the top-level contentSpaceId,
 * for the Apollo runtime. Apollo sends OPERATION_DOCUMENT under the name "getStory", writes id
 * through serializeVariables, and parses the reply into Data with adapter(). The story comes back
 * nullable and wrapped in Story, which pairs __typename with StoryFragment. The fragments, Data
 * and Story have the same shape as the lookup by publication id; only the argument differs.
 */
package app.graphql.collection

import app.graphql.adapter.GetStoryQueryVariablesSerializer
import app.graphql.adapter.GetStoryQueryDataAdapter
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
 * GraphQL query that loads one story by its id.
 */
class GetStoryQuery(
   val id: Any,
) : Query<GetStoryQuery.Data> {
  /**
   * A constant identifier that Apollo can send in place of the full document when persisted
   * queries are used. It only works if the server knows this exact value.
   */
  override fun id(): String = "8e8667aa5704f49bbaad5ffdfd4fe11a226f6434912bb23041293c7cd9b67a18"

  /**
   * Must match the operation name "getStory" written in OPERATION_DOCUMENT.
   */
  override fun name(): String = "getStory"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field "data" of the schema's Query type, where the normalized cache begins reading
   * and writing this result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tech.selratec.multiplatform.api.graphql.type.Query.type
  ).build()

  /**
   * Reads the JSON object under "data" into Data with story and contentSpaceId. obj() supplies the
   * object wrapping.
   */
  override fun adapter(): Adapter<Data> = GetStoryQueryDataAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The serializer reads id from this query. The value is typed Any, so how it becomes JSON
    // depends on the customScalarAdapters passed in here.
    GetStoryQueryVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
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
     * A null story adds 0 before contentSpaceId is mixed in with the 31 multiplier.
     */
    override fun hashCode(): Int {
      var result = story?.hashCode() ?: 0
      result = 31 * result + contentSpaceId.hashCode()
      return result
    }
  }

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
   * Equality rests only on id, compared with the equals of whatever object id holds.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetStoryQuery) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The result is just id's own hash, so it follows how that object computes its hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): String = "GetStoryQuery(id=$id)"

  companion object {
    /**
     * Declares $id as UUID!, so a value must be supplied, in line with the non-null Kotlin
     * property. Apart from the story(id:) argument and the operation name, the text is the same
     * fragment set as the lookup by publication id. A change to StoryFragment or any fragment it
     * uses therefore has to be made in both documents to keep the two results the same shape.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getStory(${'$'}id: UUID!) { story(id: ${'$'}id) { __typename ...StoryFragment } contentSpaceId }  fragment TermFragment on Term { code name }  fragment TopicFragment on Topic { __typename id name topicKind: kind { code } publicationPoint { url } }  fragment AuthorFragment on Author { __typename id image { caption url image { sources { source { id name } } } } name tagline publicationPoint { url } }  fragment StoryAuthorReferenceFragment on StoryAuthorReference { __typename author { __typename ...AuthorFragment } }  fragment EmbedBlockFragment on EmbedBlock { alignment description embed { html id image { url } kind { code name } params title url } title type }  fragment GroupBlockFragment on GroupBlock { type alignment name }  fragment HeadingBlockFragment on HeadingBlock { type level text }  fragment SourceFragment on Source { id name image { url } }  fragment ImageFragment on Image { authors { author { id name publicationPoint { url } } } description height id name size license { note } sources { source { __typename ...SourceFragment } } title width }  fragment ImageBlockFragment on ImageBlock { alignment alt description image { __typename ...ImageFragment } roles title type url crop { width height } link { url } }  fragment OrderedListBlockFragment on OrderedListBlock { entries indentLevel startValue style styleType type }  fragment ParagraphBlockFragment on ParagraphBlock { text type }  fragment PreformattedBlockFragment on PreformattedBlock { text type }  fragment SlotBlockFragment on SlotBlock { type alignment data kind { code name } type }  fragment TableBlockFragment on TableBlock { type rows { cells { alignment classes colspan isHeader link { url } rowspan text } } }  fragment UnorderedListBlockFragment on UnorderedListBlock { entries indentLevel style styleType type }  fragment ContentFragment on Content { blocks { __typename ...EmbedBlockFragment ...GroupBlockFragment ...HeadingBlockFragment ...ImageBlockFragment ...OrderedListBlockFragment ...ParagraphBlockFragment ...PreformattedBlockFragment ...SlotBlockFragment ...TableBlockFragment ...UnorderedListBlockFragment } role { code name } }  fragment ExtensionFragment on Extension { data type }  fragment StoryFragment on Story { __typename flags { __typename ...TermFragment } link { url } mainPublicationPoint { url } title titles { id text role { code } } date { creationTime modificationTime } kind { code } stories { story { id name } } topics { topic { __typename ...TopicFragment } } id authors { __typename ...StoryAuthorReferenceFragment } content { __typename ...ContentFragment } extensions { __typename ...ExtensionFragment } license { id name } image { caption url crop { width height } image { __typename ...ImageFragment } } sources { source { id name image { url } } } }"
  }
}

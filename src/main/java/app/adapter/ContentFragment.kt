/*
 * Holds the data of a GraphQL fragment as an Apollo Fragment.Data: a role given as a code and name
 * pair, and a list of content blocks. Each block carries its GraphQL __typename and one nullable
 * field per block kind.
 */
package app.adapter
import com.apollographql.apollo.api.Fragment

data class ContentFragment(
    val blocks: List<Block>,
    val role: Role,
) : Fragment.Data {
  data class Role(
      val code: String,
      val name: String,
  )

  /**
   * The __typename string names the block's concrete kind; each kind-specific fragment field is
   * nullable.
   */
  data class Block(
      val __typename: String,
      val embedBlockFragment: EmbedBlockFragment?,
      val groupBlockFragment: GroupBlockFragment?,
      val headingBlockFragment: HeadingBlockFragment?,
      val imageBlockFragment: ImageBlockFragment?,
      val orderedListBlockFragment: OrderedListBlockFragment?,
      val paragraphBlockFragment: ParagraphBlockFragment?,
      val preformattedBlockFragment: PreformattedBlockFragment?,
      val slotBlockFragment: SlotBlockFragment?,
      val tableBlockFragment: TableBlockFragment?,
      val unorderedListBlockFragment: UnorderedListBlockFragment?,
  )
}

/*
 * Holds a slot block's type, its alignment, an untyped data payload and an optional Kind with a
 * code and a name.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

data class SlotBlockFragment(
  val type: String,
  val alignment: ContentElementAlignmentEnum,
  val data: Any?,
  val kind: Kind?,
) : Fragment.Data {
  data class Kind(
    val code: String,
    val name: String,
  )
}

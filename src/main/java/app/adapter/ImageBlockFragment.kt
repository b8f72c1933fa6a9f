/*
 * Holds the decoded data of an image block as an Apollo fragment result, with nested types for its
 * link, crop size and an image that wraps an ImageFragment.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment
import tech.selratec.multiplatform.api.graphql.type.ContentElementAlignmentEnum

data class ImageBlockFragment(
  val alignment: ContentElementAlignmentEnum,
  val alt: String?,
  val description: String?,
  val image: Image?,
  val roles: List<String>,
  val title: String?,
  val type: String,
  val url: Any?,
  val crop: Crop?,
  val link: Link?
) : Fragment.Data {
  data class Link(
    val url: Any
  )

  data class Crop(
    val width: Int?,
    val height: Int?
  )

  data class Image(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}

/*
 * Holds an image fragment's fields as Kotlin data classes implementing Apollo's Fragment.Data.
 * Nested classes mirror the nested selections for authors, license, publication point and sources.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class ImageFragment(
  val authors: List<Author>?,
  val description: String?,
  val height: Int,
  val id: Any,
  val name: String,
  val size: Int,
  val license: License,
  val sources: List<Source>?,
  val title: String,
  val width: Int,
) : Fragment.Data {
  data class Author(
    val author: Author1,
  )

  data class Author1(
    val id: Any,
    val name: String,
    val publicationPoint: PublicationPoint?,
  )

  data class License(
    val note: String?,
  )

  data class PublicationPoint(
    val url: Any?,
  )

  data class Source(
    val source: Source1,
  )

  /**
   * Each source keeps its __typename next to the SourceFragment data.
   */
  data class Source1(
    val __typename: String,
    val sourceFragment: SourceFragment,
  )
}

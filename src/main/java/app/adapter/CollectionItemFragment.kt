/*
 * Holds the parsed result of a GraphQL collection-item fragment as an Apollo Fragment.Data, with
 * one nested data class per selected object so the shape mirrors the query's selection sets.
 * Callers read it top-down, null-checking each optional link, since most nested objects and list
 * elements are nullable.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * The lists are non-null but their elements may be null, so both an empty list and a list of nulls
 * need handling; every url is typed Any? and must be cast by the reader.
 */
data class CollectionItemFragment(
  val title: String?,
  val url: Any?,
  val summary: String?,
  val kind: Kind?,
  val prefix: String?,
  val topics: List<Topic?>,
  val authors: List<Author?>,
  val sources: List<Source?>,
  val image: Image2?,
  val content: Content?,
) : Fragment.Data {
  data class Kind(
    val code: String,
  )

  data class PublicationPoint(
    val url: Any?,
  )

  /**
   * Topic, Author and Source each wrap a nullable inner object, so a present list entry can still
   * carry nothing.
   */
  data class Topic(
    val topic: Topic1?,
  )

  data class Topic1(
    val id: Any,
    val name: String,
    val publicationPoint: PublicationPoint?,
    val kind: Kind1,
  )

  data class Kind1(
    val code: String,
  )

  data class Author(
    val author: Author1?,
  )

  data class Author1(
    val id: Any,
    val name: String,
    val tagline: String?,
    val publicationPoint: PublicationPoint1?,
    val image: Image?,
  )

  data class PublicationPoint1(
    val url: Any?,
  )

  data class Image(
    val url: Any?,
  )

  data class Source(
    val source: Source1?,
  )

  data class Source1(
    val id: Any,
    val name: String,
    val image: Image1?,
  )

  data class Image1(
    val url: Any?,
  )

  data class Image2(
    val caption: String?,
    val url: Any?,
    val crop: Crop?,
    val image: Image3?,
  )

  /**
   * Crop dimensions are optional, unlike Image3's required width and height, so a crop can exist
   * without a size.
   */
  data class Crop(
    val height: Int?,
    val width: Int?,
  )

  data class Image3(
    val url: Any?,
    val width: Int,
    val height: Int,
    val license: License,
    val sources: List<Source2>?,
  )

  data class License(
    val note: String?,
  )

  /**
   * Unlike the item-level Source, this wrapper's source is non-null, though the enclosing sources
   * list itself may be null.
   */
  data class Source2(
    val source: Source3,
  )

  data class Source3(
    val id: Any,
    val name: String,
    val image: Image4?,
  )

  data class Image4(
    val url: Any?,
  )

  /**
   * __typename names the concrete type, and both fragment fields are nullable, so callers check
   * which one is filled before reading it.
   */
  data class Content(
    val __typename: String,
    val collectionItemStoryFragment: CollectionItemStoryFragment?,
    val collectionItemExternalStoryFragment: CollectionItemExternalStoryFragment?,
  )
}

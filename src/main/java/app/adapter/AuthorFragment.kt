/*
 * Holds an author's record as nested immutable data for an Apollo GraphQL fragment, with an
 * optional image (caption, URL and a source list), an optional tagline and an optional publication
 * point.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class AuthorFragment(
	val __typename: String,
	val id: Any,
	val image: Image?,
	val name: String,
	val tagline: String?,
	val publicationPoint: PublicationPoint?
) : Fragment.Data {
	data class Image(
		val caption: String?,
		val url: Any?,
		val image: ImageSources?
	)

	data class ImageSources(
		val sources: List<Source>?
	) {
		// String form carries the generated type name
		override fun toString(): String = "Image1(sources=$sources)"
	}

	/**
	 * Each list entry wraps one non-null SourceInfo, so every present source carries an id and a
	 * name.
	 */
	data class Source(
		val source: SourceInfo
	)

	data class SourceInfo(
		val id: Any,
		val name: String
	) {
		// String form carries the generated type name
		override fun toString(): String = "Source1(id=$id, name=$name)"
	}

	data class PublicationPoint(
		val url: Any?
	)
}

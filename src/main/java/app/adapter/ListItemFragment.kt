/*
 * Holds one list item's data as immutable Kotlin data classes, marked with Apollo's Fragment.Data
 * interface. Each nested class stands for one nested object in the item, and nullable properties
 * are ones that may be missing. No logic runs here, so equality and copying come only from the
 * data classes.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * listItemStoryFragment holds a second fragment's data for the same item.
 */
data class ListItemFragment(
    val __typename: String,
    val id: Any,
    val title: String,
    val mainPublicationPoint: MainPublicationPoint,
    val link: Link?,
    val kind: Kind?,
    val flags: List<Flag>,
    val license: License?,
    val titles: List<Title>,
    val authors: List<Author>,
    val date: Date?,
    val image: Image?,
    val listItemStoryFragment: ListItemStoryFragment
) : Fragment.Data {

    data class MainPublicationPoint(
        val url: Any?
    )

    data class Link(
        val url: Any
    )

    data class Kind(
        val code: String
    )

    data class Flag(
        val code: String
    )

    data class License(
        val id: Any,
        val name: String
    )

    data class Title(
        val id: String?,
        val text: String?,
        val role: Role?
    )

    data class Role(
        val code: String
    )

    /**
     * Each author entry wraps Author1, which pairs a __typename with AuthorFragment data.
     */
    data class Author(
        val author: Author1
    )

    data class Author1(
        val __typename: String,
        val authorFragment: AuthorFragment
    )

    data class Date(
        val creationTime: Any?,
        val modificationTime: Any?
    )

    data class Image(
        val caption: String?,
        val url: Any?,
        val crop: Crop?,
        val image: Image1?
    )

    data class Crop(
        val width: Int?,
        val height: Int?
    )

    /**
     * Unlike Crop, the image's width and height can never be null.
     */
    data class Image1(
        val url: Any?,
        val width: Int,
        val height: Int,
        val license: License1,
        val sources: List<Source>?
    )

    data class Source(
        val source: Source1
    )

    data class Source1(
        val id: Any,
        val name: String
    )

    data class License1(
        val note: String?
    )
}

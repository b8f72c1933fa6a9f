/*
 * Holds a story item as immutable data classes that implement Apollo's Fragment.Data, with each
 * nested response object as its own nested class; lists are never null, while link, license and
 * date may be.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

data class CollectionItemStoryFragment(
    val id: Any,
    val link: Link?,
    val flags: List<Flag>,
    val license: License?,
    val titles: List<Title>,
    val date: Date?,
    val authors: List<Author>
) : Fragment.Data {
    data class Link(
        val url: Any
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

    data class Date(
        val modificationTime: Any?,
        val creationTime: Any?
    )

    /**
     * Each author entry wraps an Author1, which pairs the response's __typename with an
     * AuthorFragment.
     */
    data class Author(
        val author: Author1
    )

    data class Author1(
        val __typename: String,
        val authorFragment: AuthorFragment
    )
}

/*
 * Shapes the data of one section item for an Apollo GraphQL fragment by implementing
 * Fragment.Data, using immutable data classes with no behaviour of their own. The outer class
 * holds the item's scalar fields and lists of nested records, and each nested class models one
 * sub-object. Equality, hashing and copy come from the data class declarations. Fields typed Any
 * have no fixed concrete type here, so callers must cast or convert them.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * The url field and the titles, sources, authors, topics and teasers lists are non-nullable, so
 * every instance must supply them, while flags may be null.
 */
data class SectionItemFragment(
        val id: Any?,
        val title: String?,
        val url: Any,
        val externalUrl: Any?,
        val lead: String?,
        val role: Role?,
        val flags: List<Flag>?,
        val license: License?,
        val prefix: String?,
        val titles: List<Title>,
        val sources: List<Source>,
        val authors: List<Author>,
        val topics: List<Topic>,
        val teasers: List<Teaser>,
        val modificationTime: Any?,
        val creationTime: Any?,
        val image: Image2?
) : Fragment.Data {


    /**
     * Role, Role1 and Role2 share one shape but are separate types, so equal codes in two of them
     * do not compare equal.
     */
    data class Role(
            val code: String,
    )

    data class Teaser(
            val text: String?,
            val title: String?,
            val role: Role2?
    )

    data class Role2(
            val code: String,
    )

    data class Title(
            val id: String?,
            val text: String?,
            val role: Role1?
    )

    data class Role1(
            val code: String,
    )

    data class Topic(
            val id: Any?,
            val name: String?,
            val url: Any?,
            val kind: Kind?
    )

    data class Kind(
            val code: String,
    )

    data class Source(
            val id: Any?,
            val name: String?,
            val url: Any?,
            val image: Image?
    )


    data class Image(
            val url: Any?,
            val caption: String?
    )

    data class Author(
            val id: Any?,
            val name: String?,
            val url: Any?,
            val tagline: String?,
            val image: Image1?
    )

    data class Image1(
            val url: Any?,
    )

    /**
     * Crop allows missing dimensions, but Image3 requires width, height and license.
     */
    data class Image2(
            val caption: String?,
            val url: Any?,
            val crop: Crop?,
            val image: Image3?
    )

    data class Crop(
            val height: Int?,
            val width: Int?
    )

    /**
     * The sources list may be null, but each Source1 in it must wrap a non-null Source2.
     */
    data class Image3(
            val url: Any?,
            val width: Int,
            val height: Int,
            val license: License1,
            val sources: List<Source1>?,
    )

    data class License1(
            val note: String?,
    )

    data class Source1(
            val source: Source2
    )

    data class Source2(
            val id: Any,
            val name: String,
            val image: Image4?,
    )

    data class Image4(
            val url: Any?
    )

    data class Flag(
            val code: String
    )

    /**
     * Unlike License1, this license requires both id and name.
     */
    data class License(
            val id: Any,
            val name: String
    )
}

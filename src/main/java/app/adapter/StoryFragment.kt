/*
 * Holds a story's data as immutable Kotlin data classes implementing Apollo's Fragment.Data. The
 * top-level class holds scalar fields and lists of nested classes. Several of those classes pair a
 * __typename string with another fragment type, so a shared selection is reused rather than
 * repeated. Numeric suffixes (Image, Image1, Image2) tell apart same-named selections at different
 * nesting depths. Fields typed Any carry values whose Kotlin type is not fixed here.
 */
package app.adapter

import com.apollographql.apollo.api.Fragment

/**
 * Nullable properties such as link, date, kind, license and image may be absent, while list
 * properties are never null but may be empty.
 */
data class StoryFragment(
    val __typename: String,
    val flags: List<Flag>,
    val link: Link?,
    val mainPublicationPoint: MainPublicationPoint,
    val title: String,
    val titles: List<Title>,
    val date: Date?,
    val kind: Kind?,
    val stories: List<Story>,
    val topics: List<Topic>,
    val id: Any,
    val authors: List<Author>,
    val content: List<Content>,
    val extensions: List<Extension>,
    val license: License?,
    val image: Image?,
    val sources: List<Source>
) : Fragment.Data {
    data class Flag(
        val __typename: String,
        val termFragment: TermFragment
    )

    data class Link(
        val url: Any
    )

    data class MainPublicationPoint(
        val url: Any?
    )

    data class Title(
        val id: String?,
        val text: String?,
        val role: Role?
    )

    data class Date(
        val creationTime: Any?,
        val modificationTime: Any?
    )

    data class Kind(
        val code: String
    )

    data class Story(
        val story: Story1?
    )

    data class Topic(
        val topic: Topic1
    )

    data class Author(
        val __typename: String,
        val storyAuthorReferenceFragment: StoryAuthorReferenceFragment
    )

    data class Content(
        val __typename: String,
        val contentFragment: ContentFragment
    )

    data class Extension(
        val __typename: String,
        val extensionFragment: ExtensionFragment
    )

    data class License(
        val id: Any,
        val name: String
    )

    /**
     * Crop width and height are each nullable, so either dimension can be missing on its own.
     */
    data class Image(
        val caption: String?,
        val url: Any?,
        val crop: Crop?,
        val image: Image1?
    )

    data class Source(
        val source: Source1
    )
    data class Role(
        val code: String
    )

    data class Crop(
        val width: Int?,
        val height: Int?
    )

    data class Image1(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Topic1(
        val __typename: String,
        val topicFragment: TopicFragment
    )

    data class Story1(
        val id: Any,
        val name: String
    )

    /**
     * A source carries its own Image2 with only a url, separate from the story's Image.
     */
    data class Source1(
        val id: Any,
        val name: String,
        val image: Image2?
    )

    data class Image2(
        val url: Any?
    )
}

/*
 * Turns the raw code string on a section item role or a collection item kind into a ContentType,
 * with both extension functions sharing one lookup.
 */
package app.mapping2

import app.adapter.CollectionItemFragment
import app.adapter.SectionItemFragment
import app.news.ContentType

public fun SectionItemFragment.Role.toDomain(): ContentType = fromCode(code)

public fun CollectionItemFragment.Kind.toDomain(): ContentType = fromCode(code)

/**
 * Compares the code with each known type's code in order. A code that matches none, such as "foo",
 * becomes Other("foo"), so the raw value is kept.
 */
private fun fromCode(code: String): ContentType = when (code) {
    ContentType.Article.code -> ContentType.Article
    ContentType.Gallery.code -> ContentType.Gallery
    ContentType.Infographic.code -> ContentType.Infographic
    ContentType.Listicle.code -> ContentType.Listicle
    ContentType.LiveVideo.code -> ContentType.LiveVideo
    ContentType.SelriTia.code -> ContentType.SelriTia
    ContentType.Podcast.code -> ContentType.Podcast
    ContentType.Quiz.code -> ContentType.Quiz
    ContentType.Poll.code -> ContentType.Poll
    ContentType.Video.code -> ContentType.Video
    ContentType.Interview.code -> ContentType.Interview
    else -> ContentType.Other(code)
}

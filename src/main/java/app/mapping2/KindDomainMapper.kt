package app.mapping2

import app.adapter.CollectionItemFragment
import app.adapter.SectionItemFragment
import app.news.ContentType2

public fun SectionItemFragment.Role.toDomain(): ContentType2 = fromCode(code)

public fun CollectionItemFragment.Kind.toDomain(): ContentType2 = fromCode(code)

/**
 * Codes are compared as exact strings. Any unmatched code, including a case variant, becomes Other
 * with the raw code kept, so mapping never fails.
 */
private fun fromCode(code: String): ContentType2 = when (code) {
    ContentType2.Article.code -> ContentType2.Article
    ContentType2.Gallery.code -> ContentType2.Gallery
    ContentType2.Infographic.code -> ContentType2.Infographic
    ContentType2.Listicle.code -> ContentType2.Listicle
    ContentType2.LiveVideo.code -> ContentType2.LiveVideo
    ContentType2.SelriTia.code -> ContentType2.SelriTia
    ContentType2.Podcast.code -> ContentType2.Podcast
    ContentType2.Quiz.code -> ContentType2.Quiz
    ContentType2.Poll.code -> ContentType2.Poll
    ContentType2.Video.code -> ContentType2.Video
    ContentType2.Interview.code -> ContentType2.Interview
    else -> ContentType2.Other(code)
}

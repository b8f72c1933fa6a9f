/*
 * Maps the numeric-or-string kind code of story and list-item fragments onto ContentType by
 * comparing it with each known type's code, in order.
 */
package content.mapper

import app.adapter.ListItemFragment
import app.adapter.StoryFragment
import app.news.ContentType

/**
 * The first branch whose code equals this.code wins, so if two types shared a code the one listed
 * earlier would be chosen.
 */
fun StoryFragment.Kind.toDomain(): ContentType {
    return when(this.code){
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
        else -> ContentType.Other(this.code)
    }
}

fun ListItemFragment.Kind.toDomain(): ContentType? {
    return when(this.code){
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
        else -> ContentType.Other(this.code)
    }
}

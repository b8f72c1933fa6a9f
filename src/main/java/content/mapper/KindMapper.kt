package content.mapper

import app.adapter.ListItemFragment
import app.adapter.StoryFragment
import app.news.ContentType2

/**
 * Codes with no matching case become Other(code), so an unknown kind keeps its raw code and
 * mapping never fails. The first matching branch wins.
 */
fun StoryFragment.Kind.toDomain(): ContentType2 {
    return when(this.code){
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
        else -> ContentType2.Other(this.code)
    }
}

/**
 * Same table as the story kind. Unknown codes map to Other(code) rather than null.
 */
fun ListItemFragment.Kind.toDomain(): ContentType2? {
    return when(this.code){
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
        else -> ContentType2.Other(this.code)
    }
}

package selritia.mapper

import app.article.ArticleType
import app.news.ContentType2
import mapper.DomainMapper

object BlockTypeMapper : DomainMapper<String, ArticleType> {

    /**
     * Codes must match exactly, and case counts. An unknown code is kept as Other with the raw
     * string, so new types pass through.
     */
    override fun toDomain(entity: String): ArticleType = when (entity) {
        ContentType2.Article.code -> ArticleType.Article
        ContentType2.Gallery.code -> ArticleType.Gallery
        ContentType2.Infographic.code -> ArticleType.Infographic
        ContentType2.Listicle.code -> ArticleType.Listicle
        ContentType2.LiveVideo.code -> ArticleType.LiveVideo
        ContentType2.SelriTia.code -> ArticleType.SelriTia
        ContentType2.Podcast.code -> ArticleType.Podcast
        ContentType2.Quiz.code -> ArticleType.Quiz
        ContentType2.Poll.code -> ArticleType.Poll
        ContentType2.Video.code -> ArticleType.Video
        ContentType2.Interview.code -> ArticleType.Interview
        else -> ArticleType.Other(entity)
    }
}

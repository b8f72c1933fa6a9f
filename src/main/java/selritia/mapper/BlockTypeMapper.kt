/*
 * Turns a content type code string into an ArticleType by exact, case-sensitive comparison with
 * each ContentType code.
 */
package selritia.mapper

import app.article.ArticleType
import app.news.ContentType
import mapper.DomainMapper

object BlockTypeMapper : DomainMapper<String, ArticleType> {

    /**
     * Branches are tried top to bottom, so the first matching code wins; any unmatched string,
     * including an empty one, is kept as ArticleType.Other(entity) rather than rejected, e.g. an
     * unlisted code "x" becomes Other("x").
     */
    override fun toDomain(entity: String): ArticleType = when (entity) {
        ContentType.Article.code -> ArticleType.Article
        ContentType.Gallery.code -> ArticleType.Gallery
        ContentType.Infographic.code -> ArticleType.Infographic
        ContentType.Listicle.code -> ArticleType.Listicle
        ContentType.LiveVideo.code -> ArticleType.LiveVideo
        ContentType.SelriTia.code -> ArticleType.SelriTia
        ContentType.Podcast.code -> ArticleType.Podcast
        ContentType.Quiz.code -> ArticleType.Quiz
        ContentType.Poll.code -> ArticleType.Poll
        ContentType.Video.code -> ArticleType.Video
        ContentType.Interview.code -> ArticleType.Interview
        else -> ArticleType.Other(entity)
    }
}

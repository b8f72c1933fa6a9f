/*
 * Maps a story's kind to an ArticleType value and rebuilds Other with the story's own code.
 */
package pl.lordator.android.lib.article.mapper

import app.article.ArticleType
import app.article.Story
import javax.inject.Inject

class ArticleTypeDataMapper @Inject constructor() {

    fun map(story: Story): ArticleType {
        // Each listed kind maps to the same ArticleType object, and any unlisted kind falls
        // through to ArticleType.Article.
        return when (story.kind) {
            is ArticleType.Gallery -> ArticleType.Gallery
            is ArticleType.Video -> ArticleType.Video
            is ArticleType.Quiz -> ArticleType.Quiz
            is ArticleType.LiveVideo -> ArticleType.LiveVideo
            is ArticleType.SelriTia -> ArticleType.SelriTia
            is ArticleType.Listicle -> ArticleType.Listicle
            is ArticleType.Other -> ArticleType.Other( story.kind.code )
            else -> ArticleType.Article
        }
    }
}

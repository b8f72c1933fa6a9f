/*
 * Gives the article configuration a new default TagSpan on every create call, so spans are never
 * shared.
 */
package app.article.tags

import pl.lordator.android.lib.article.configuration.ArticleConfiguration
import pl.lordator.android.lib.article.presentation.view.component.tags.TagSpan

class TagSpanFactory: ArticleConfiguration.TagSpanDelegate {
    override fun create(): TagSpan {
        return TagSpan()
    }
}

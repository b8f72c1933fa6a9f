/*
 * Starts a paywall composer request for an article and delivers the outcome through the given
 * callback. An article with no id gets empty results at once and no request is made. Otherwise the
 * builder turns the article, the reset flag, an optional category name and the custom variables
 * into parameters, and the composer runs them.
 */
package pl.lordator.android.lib.apptemplate.paywall.composer

import android.content.Context
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposerCallback
import pl.lordator.android.lib.article.presentation.model.ArticleModel
import pl.lordator.android.lib.paywall.composer.data.ComposerResults

class PianoArticleComposer(
    private val composer: Composer,
    private val composerRequestBuilder: ComposerRequestBuilder,
    var context: Context,
    private var successPageCategoryName: String? = null
) : ArticleComposer {

    override fun executeRequest(
        callback: ArticleComposerCallback,
        article: ArticleModel,
        isSuccessPage: Boolean,
        resetExperienceStep: Boolean,
        composerDecoratorCustomVariables: Map<String, String>?
    ) {
        val articleId = article.id
        if (articleId == null) {
            callback.onComposerResults(ComposerResults())
            return
        }

        // The configured category name is sent only for success pages; any other page passes null.
        val categoryName = if (isSuccessPage) successPageCategoryName else null
        val params = composerRequestBuilder.buildFromArticle(article, resetExperienceStep, categoryName, composerDecoratorCustomVariables)
        composer.compose(params, callback)
    }
}

package pl.lordator.android.lib.article.internal.di.component

import android.content.Context
import androidx.lifecycle.Lifecycle
import pl.lordator.android.lib.article.internal.di.module.ArticleModule
import pl.lordator.android.lib.article.internal.di.module.ArticleUseCaseModule

/**
 * Builds an article component for a screen that has no article callback (the gallery).
 */
object ArticleInjector {

    @JvmStatic
    fun component(context: Context, lifecycle: Lifecycle, area: String, keyword: String): ArticleComponent =
        DaggerArticleComponent.builder()
            .articleModule(ArticleModule(context, lifecycle, null, area, keyword))
            .articleUseCaseModule(ArticleUseCaseModule())
            .build()
}

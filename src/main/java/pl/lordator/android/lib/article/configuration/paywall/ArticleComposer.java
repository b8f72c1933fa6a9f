/*
 * Hook that takes a callback, an article model, premium and basket login flags and an optional
 * string map.
 */
package pl.lordator.android.lib.article.configuration.paywall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import pl.lordator.android.lib.article.presentation.model.ArticleModel;

public interface ArticleComposer {
    /**
     * Ignores every argument and never calls the callback.
     */
    ArticleComposer EMPTY = (articleComposerCallback, articleModel, isPremiumArticle, isLoggedInToBasket, map) -> {};

    void executeRequest(
        @NonNull ArticleComposerCallback articleComposerCallback,
        @NonNull ArticleModel articleModel, boolean isPremiumArticle, boolean isLoggedInToBasket,
        @Nullable Map<String, String> map);
}

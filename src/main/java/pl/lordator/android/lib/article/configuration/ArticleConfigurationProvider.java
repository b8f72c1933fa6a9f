/*
 * Lets the host supply what an ArticleFragment is built with: implementers must return an
 * ArticleConfiguration, while the view delegate provider has a default.
 */
package pl.lordator.android.lib.article.configuration;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

/**
 * Defines configuration for ArticleFragment
 */
public interface ArticleConfigurationProvider {

    @NonNull
    ArticleConfiguration createArticleConfiguration();

    /**
     * Each call returns a new anonymous delegate whose inflate and render do nothing, so blocks
     * passed to it are ignored unless an implementer overrides this method.
     */
    @NonNull
    default ArticleViewDelegateProvider createArticleViewProvider() {
        return new ArticleViewDelegateProvider() {
            @Override
            public void render(@NotNull BlockModel model) {}

            @Override
            public void inflate(@NotNull Context context, @Nullable ViewGroup group) {}
        };
    }
}

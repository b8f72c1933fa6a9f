package pl.lordator.android.lib.article.presentation.view;

import androidx.annotation.NonNull;

/**
 * A screen that loads a model: progress, retry and content states, and the toolbar told of the
 * load's outcome.
 */
public interface UiView<M> extends pl.lordator.android.lib.baseui.view.UiView {

    void renderFreeContent(@NonNull M model);

    void showProgress();

    void hideProgress();

    void hidePaywallProgress();

    void showRetry();

    void hideRetry();

    void hideContent();

    void notifyToolbarThatArticleLoadedError();

    void notifyToolbarThatArticleLoadedSuccess();
}

/*
 * Decides visibility for an optional custom section view and forwards the article model to it.
 * Nothing happens until a view is supplied through setCustomSectionView. After that, render
 * remembers the model and showPaidContent reuses it to reveal the view once the content is
 * unlocked. The payable flag starts from the configuration and is cleared by showPaidContent.
 * Lifecycle, state and text-size calls do nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component.customsection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;

/**
 * Shows the custom section view, hiding it while the content is payable and the view is marked as payable.
 */
public class CustomSectionViewRenderer implements SectionView<ArticleModel> {
    private CustomSectionView customSectionView;

    /**
     * Last model given to render; it is null until render runs and is passed on unchanged by
     * showPaidContent.
     */
    ArticleModel model;
    protected boolean isContentPayable;

    @Override
    public void render(@NonNull ArticleModel model) {
        this.model = model;

        if (customSectionView != null) {
            if (isContentPayable && customSectionView.isViewPayable()) {
                customSectionView.setVisibility(View.GONE);
            } else {
                customSectionView.setVisibility(View.VISIBLE);
                customSectionView.render(model);
            }
        }
    }

    public CustomSectionViewRenderer(@NonNull ArticleConfiguration configuration) {
        isContentPayable = configuration.isContentPayable();
    }

    @Override
    public void destroy() {
        // Drops the view reference, so later render and showPaidContent calls do nothing until a
        // new view is set.
        customSectionView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void restoreState(@Nullable Bundle bundle) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {
    }

    public void setCustomSectionView(CustomSectionView customSectionView) {
        this.customSectionView = customSectionView;
    }

    @Override
    public void setTextSizeFactor(int percent) {
    }

    @Override
    public void showPaidContent() {
        // Cleared first so that any later render shows the view even when it is payable.
        isContentPayable = false;
        if (customSectionView != null) {
            // Only a hidden view is revealed and rendered again; a visible one is left as it is.
            if (customSectionView.getVisibility() != View.VISIBLE) {
                customSectionView.setVisibility(View.VISIBLE);
                customSectionView.render(model);
            }
        }
    }

}

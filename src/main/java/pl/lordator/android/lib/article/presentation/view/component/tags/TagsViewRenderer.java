/*
 * Shows an article's tag list in a TagsView and hides it while paid content is locked. The
 * configuration's payable flag is read once at construction. render stores the model, then either
 * hides the view or calls showPaidContent, which makes the view visible and renders the stored
 * model. The view and the click listener may be set in either order, since each setter hands the
 * listener to whichever view is present, and destroy drops both.
 */
package pl.lordator.android.lib.article.presentation.view.component.tags;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.TagsView;

/**
 * Component renderer containing a list of tags
 */
public class TagsViewRenderer implements SectionView<ArticleModel> {

    /**
     * Fixed at construction. When false, paid articles are shown like free ones.
     */
    private final boolean isContentPayable;

    @Nullable
    private TagsView tagsView;

    private ArticleModel articleModel;

    @Nullable
    private TagsView.TagViewClickListener tagViewClickListener;

    /**
     * Creates a new instance of {@link TagsViewRenderer}
     *
     * @param articleConfiguration article configuration
     */
    @Inject
    public TagsViewRenderer(@NonNull ArticleConfiguration articleConfiguration) {
        this.isContentPayable = articleConfiguration.isContentPayable();
    }

    @Override
    public void render(@NonNull ArticleModel model) {
        // Stored before the null check, so a later showPaidContent can render the model even if
        // render ran before a view was set.
        articleModel = model;
        if (tagsView == null) {
            return;
        }

        // The view is hidden only when content is payable and the model is paid. For example,
        // payable true with paid false still renders the tags.
        if (isContentPayable && model.isPaid()) {
            tagsView.setVisibility(View.GONE);
        } else {
            showPaidContent();
        }
    }

    @Override
    public void destroy() {
        if (tagsView != null) {
            tagsView.destroy();
            // Nulled after destroy, so later render, setter or showPaidContent calls skip the
            // view.
            tagsView = null;
        }
        tagViewClickListener = null;
    }

    @Override
    public void pause() {
        // not implemented
    }

    @Override
    public void resume() {
        // not implemented
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        // not implemented
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // not implemented
    }

    /**
     * Sets click action for tags
     */
    public void setTagViewClickListener(@Nullable TagsView.TagViewClickListener listener) {
        // Kept even without a view, so setTagsView can attach it later.
        tagViewClickListener = listener;
        if (tagsView != null) {
            tagsView.setTagsViewClickListener(listener);
        }
    }

    /**
     * Sets {@link TagsView} component to render the tags of {@link ArticleModel}
     *
     * @param tagsView {@link TagsView} component to render the tags of {@link ArticleModel}
     */
    public void setTagsView(@Nullable TagsView tagsView) {
        this.tagsView = tagsView;
        // A null stored listener isn't pushed here, so the new view keeps whatever listener it
        // already had.
        if (this.tagsView != null && tagViewClickListener != null) {
            this.tagsView.setTagsViewClickListener(tagViewClickListener);
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int factor) {
        // not used
    }

    @Override
    public void showPaidContent() {
        // Public through SectionView, so a caller can make the tags visible for a paid model that
        // render hid. It renders articleModel as last stored by render.
        if (tagsView != null) {
            tagsView.setVisibility(View.VISIBLE);
            tagsView.render(articleModel);
        }
    }
}

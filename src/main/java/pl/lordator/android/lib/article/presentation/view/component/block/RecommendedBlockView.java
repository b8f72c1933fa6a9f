/*
 * Defers loading of recommended items to a RecommendedPresenter. render ignores the block model
 * and asks the presenter to initialize. Results come back through the RecommendedView callbacks:
 * renderContent passes the list to the parent section's render, and showError hides the block. The
 * presenter must be set through setRecommendedPresenter before render, pause, resume or destroy,
 * because those calls use it without a null check. State saving, restoring and text sizing do
 * nothing.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.List;

import pl.lordator.android.lib.article.presentation.model.block.RecommendedBlockModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.view.RecommendedView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionView;
import pl.lordator.android.lib.toolkit.basic.L;

public class RecommendedBlockView extends RecommendedSectionView implements SectionView<RecommendedBlockModel>, RecommendedView {

    private static final String TAG = RecommendedBlockView.class.getSimpleName();

    /**
     * Stays null until setRecommendedPresenter runs, so any lifecycle call before that throws a
     * NullPointerException.
     */
    private RecommendedPresenter recommendedPresenter;

    public RecommendedBlockView(Context context) {
        this(context, null);
    }

    public RecommendedBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void render(@NonNull RecommendedBlockModel blockModel) {
        RingLogger.debug("Rendering RecommendedBlockView");
        // No field of blockModel is read; the items to show arrive later through renderContent.
        recommendedPresenter.initialize();
    }

    @Override
    public void destroy() {
        recommendedPresenter.releaseAll();
    }

    @Override
    public void hideSection() {
        setVisibility(GONE);
    }

    @Override
    public void pause() {
        recommendedPresenter.pause();
    }

    @Override
    public void renderContent(@NonNull List<RelatedModel> models) {
        RingLogger.debug("Rendering RecommendedBlockView content with " + models.size() + " items.");
        // Calls the parent's list-based render explicitly, since this class's own render takes a
        // RecommendedBlockModel.
        super.render(models);
    }

    @Override
    public void restoreState(@Nullable Bundle bundle) {
        // ignore
    }

    @Override
    public void resume() {
        recommendedPresenter.resume();
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {
        // ignore
    }

    public void setRecommendedPresenter(RecommendedPresenter recommendedPresenter) {
        this.recommendedPresenter = recommendedPresenter;
        // Registers this view with the presenter so its results can reach renderContent, showError
        // or hideSection.
        recommendedPresenter.setView(this);
    }

    @Override
    public void setTextSizeFactor(int defaultTextSizeFactor) {
        // blank
    }

    @Override
    public void showError(@NonNull Object error) {
        L.w(TAG, "Error after fetch recommended block for article." + error);
        // A failed fetch hides the whole block rather than showing a message; the error only goes
        // to the log.
        setVisibility(GONE);
    }
}

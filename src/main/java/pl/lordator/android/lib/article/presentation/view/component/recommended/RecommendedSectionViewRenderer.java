/*
 * Controls whether the recommended section is visible and feeds it the related items.
 * setRecommendedSectionView gives the callback to the view and registers this renderer as the
 * presenter's view, so it should come before render. render stores the article and initializes the
 * presenter. The related list arrives through renderContent and is shown only when the content is
 * not payable and the section has not been hidden. showPaidContent lifts the payable block and
 * renders again. Lifecycle calls go to the presenter only when one was injected.
 */
package pl.lordator.android.lib.article.presentation.view.component.recommended;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.presenter.RecommendedPresenter;
import pl.lordator.android.lib.article.presentation.view.RecommendedView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

public class RecommendedSectionViewRenderer implements SectionView<ArticleModel>, RecommendedView {

    @Nullable
    private RecommendedSectionView recommendedSectionView;

    /**
     * Once hideSection sets this it is never cleared, so later content and paid unlocks keep the
     * section hidden.
     */
    private boolean hideRecommendedSection;
    /**
     * Starts from configuration; showPaidContent clears it.
     */
    private boolean isContentPayable;
    @Nullable
    private ArticleModel articleModel;
    @Nullable
    private final RecommendedPresenter recommendedPresenter;
    @Nullable
    private RelatedCallback relatedCallback;
    /**
     * The last list passed to renderContent; showPaidContent renders again only once this is set.
     */
    @Nullable
    List<RelatedModel> relatedList;

    @Inject
    public RecommendedSectionViewRenderer(@NonNull ArticleConfiguration articleConfig,
                                          @Nullable RecommendedPresenter recommendedPresenter,
                                          @NonNull RelatedCallback relatedCallback) {
        this.recommendedPresenter = recommendedPresenter;
        this.relatedCallback = relatedCallback;
        isContentPayable = articleConfig.isContentPayable();
    }

    @Override
    public void render(@NonNull ArticleModel article) {
        this.articleModel = article;
        // Payable content hides the section straight away, before any list arrives.
        if (isContentPayable && recommendedSectionView != null) {
            recommendedSectionView.setVisibility(View.GONE);
        }
        if (recommendedPresenter != null) {
            recommendedPresenter.initialize();
        }
    }

    @Override
    public void destroy() {
        if (recommendedPresenter != null) {
            recommendedPresenter.releaseAll();
        }
        // A section view set after this receives a null callback.
        relatedCallback = null;
    }

    @Override
    public void hideSection() {
        if (recommendedSectionView != null) {
            // With no view attached this does nothing, not even set the flag.
            hideRecommendedSection = true;
            recommendedSectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void pause() {
        if (recommendedPresenter != null) {
            recommendedPresenter.pause();
        }
    }

    @Override
    public void renderContent(@NonNull List<RelatedModel> related) {
        relatedList = related;
        // The list is stored even when it is not shown, so showPaidContent can reveal it later.
        if (!isContentPayable && !hideRecommendedSection && recommendedSectionView != null) {
            recommendedSectionView.setVisibility(View.VISIBLE);
            recommendedSectionView.render(related);
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        //Not needed in this implementation
    }

    @Override
    public void resume() {
        if (recommendedPresenter != null) {
            recommendedPresenter.resume();
        }
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {
        //Not needed in this implementation
    }

    public void setRecommendedSectionView(@Nullable RecommendedSectionView recommendedSectionView) {
        this.recommendedSectionView = recommendedSectionView;
        if (recommendedSectionView != null) {
            recommendedSectionView.setRelatedCallback(relatedCallback);
        }
        if (recommendedPresenter != null) {
            recommendedPresenter.setView(this);
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int factor) {
        //Not needed in this implementation
    }

    @Override
    public void showError(@NonNull Object error) {
        //Not needed in this implementation
    }

    @Override
    public void showPaidContent() {
        isContentPayable = false;
        if (hideRecommendedSection) {
            hideSection();
        } else if (recommendedSectionView != null && articleModel != null && relatedList != null) {
            recommendedSectionView.setVisibility(View.VISIBLE);
            // Rendering again initializes the presenter again; the stored list is not passed to
            // the view here.
            render(articleModel);
        }
    }
}

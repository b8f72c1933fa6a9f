/*
 * Connects an ArticleModel to a RelatedSectionView placed in a NestedScrollView, and holds back
 * the RelatedPresenter's loading of related items until the section is on screen or close to it.
 * setRelatedSectionView has to come before render, because render only attaches its layout
 * listener to a section view that is already set. Loading is started either by a one-time layout
 * check or by scroll callbacks. Both share the initialized flag, so presenter.initialize runs at
 * most once. While the content is payable the section stays hidden, until showPaidContent clears
 * that state and replays the stored article and related list.
 */
package pl.lordator.android.lib.article.presentation.view.component.related;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.internal.di.component.ArticleComponent;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.presenter.RelatedPresenter;
import pl.lordator.android.lib.article.presentation.view.RelatedView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.VerticalScrollListener;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;

import com.annimon.stream.Optional;

public class RelatedSectionViewRenderer implements SectionView<ArticleModel>, RelatedView, VerticalScrollListener {
    @Nullable
    List<RelatedModel> relatedList;
    /**
     * Filled by field injection after construction (updateInjections or the members injector), so
     * it is still null inside the constructor.
     */
    @Inject
    @NonNull
    ArticleConfiguration.Advertisement advertisement;
    /**
     * Read from the configuration at construction. While it is true, the section is hidden and
     * placeholder and content rendering are skipped.
     */
    private boolean isContentPayable;
    /**
     * Set by whichever of the layout listener or the scroll callback starts loading first. It is
     * never reset, so a second trigger does nothing.
     */
    private boolean initialized;
    /**
     * Remembered so that showPaidContent keeps a section hidden by hideSection hidden instead of
     * rendering it again.
     */
    private boolean hideRelatedSection;
    @Nullable
    private final RelatedPresenter relatedPresenter;
    @Nullable
    private RelatedSectionView relatedSectionView;
    @Nullable
    private NestedScrollView nestedScrollView;
    @Nullable
    private ArticleModel articleModel;
    @Nullable
    private final RelatedDataRendererFactory relatedDataRendererFactory;
    @Nullable
    private RelatedCallback relatedCallback;
    /**
     * Pixel distance below the visible area at which scrolling already starts loading.
     */
    private final int loadingOffset;

    /**
     * Checks only the first layout pass, because it removes itself after one call whatever the
     * outcome. A section not yet on screen at that point is left for onVerticalScrollChanged to
     * load.
     */
    private ViewTreeObserver.OnGlobalLayoutListener viewTreeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!initialized && isRelatedSectionViewOnScreen()) {
                if (relatedPresenter != null && articleModel != null) {
                    initialized = true;
                    relatedPresenter.initialize(articleModel);
                }
            }
            if (relatedSectionView != null) {
                relatedSectionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    @Inject
    public RelatedSectionViewRenderer(@NonNull final Context context,
                                      @NonNull final ArticleConfiguration articleConfiguration,
                                      @Nullable final RelatedPresenter relatedPresenter,
                                      @NonNull final RelatedCallback relatedCallback) {
        this.relatedPresenter = relatedPresenter;
        this.relatedCallback = relatedCallback;
        this.isContentPayable = articleConfiguration.isContentPayable();
        this.relatedDataRendererFactory = articleConfiguration.getRelatedDataRendererFactory();
        loadingOffset = context.getResources().getDimensionPixelOffset(R.dimen.article_related_loading_offset);
    }

    @Nullable
    private String getCategoryId() {
        return articleModel != null && articleModel.getMeta() != null && !TextUtils.isEmpty(articleModel.getMeta().getCategoryId())
                ? articleModel.getMeta().getCategoryId()
                : null;
    }

    /**
     * Section top minus viewport height, ignoring scroll. For example, top 1500 and height 1800
     * give -300, meaning the section starts inside the first screen. Returns 0 (treated as not on
     * screen) when either view is missing.
     */
    private int getSectionViewTopPositionInScrollView() {
        return (relatedSectionView != null && nestedScrollView != null)
                ? (relatedSectionView.getTop() - nestedScrollView.getHeight())
                : 0;
    }

    private boolean isRelatedSectionViewOnScreen() {
        return getSectionViewTopPositionInScrollView() < 0;
    }

    /**
     * Example: top 2500, viewport 1800, offset 200 gives a trigger of 500. The section top reaches
     * the bottom edge at scrollY 700, so loading starts 200px earlier, once scrollY passes 500.
     */
    private boolean isSectionViewAlmostVisible(final int scrollY) {
        final int sectionViewVisibilityTriggerPointBelowVisibleBounds = getSectionViewTopPositionInScrollView() - loadingOffset;
        return sectionViewVisibilityTriggerPointBelowVisibleBounds < scrollY;
    }

    /**
     * Drops only this renderer's callback. The section view and its items keep the reference they
     * were given.
     */
    @Override
    public void destroy() {
        if (relatedPresenter != null) {
            relatedPresenter.releaseAll();
        }
        relatedCallback = null;
    }

    @Override
    public void hideSection() {
        if (relatedSectionView != null) {
            hideRelatedSection = true;
            relatedSectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVerticalScrollChanged(final int scrollY) {
        // Each of the four views and models must be present. Until setRelatedSectionView and
        // render have both run, scrolling starts nothing.
        if (!initialized && relatedPresenter != null && articleModel != null && relatedSectionView != null && isSectionViewAlmostVisible(scrollY)) {
            initialized = true;
            relatedPresenter.initialize(articleModel);
        }
    }

    @Override
    public void pause() {
        if (relatedPresenter != null) {
            relatedPresenter.pause();
        }
    }

    /**
     * Stores the model for later initialization and replay. For payable content it only hides the
     * section, so no loading is triggered.
     */
    @Override
    public void render(@NonNull final ArticleModel articleModel) {
        this.articleModel = articleModel;

        if (isContentPayable) {
            final View view = this.relatedSectionView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (this.relatedSectionView != null) {
                this.relatedSectionView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeListener);
            }
        }
    }

    /**
     * Items are rendered before ads. renderAds hides the ad views when articleModel or
     * advertisement is null or ads are disabled.
     */
    @Override
    public void renderContent(@NonNull final List<RelatedModel> data) {
        relatedList = data;
        if (!isContentPayable && relatedSectionView != null) {
            relatedSectionView.render(data);
            relatedSectionView.renderAds(advertisement, articleModel);
        }
    }

    /**
     * Makes the section visible and appends the placeholder item views that renderContent later
     * fills by index.
     */
    @Override
    public void renderPlaceholder(@NonNull List<Integer> viewTypeList) {
        if (!isContentPayable && relatedSectionView != null) {
            relatedSectionView.setVisibility(View.VISIBLE);
            relatedSectionView.renderPlaceholders(viewTypeList);
        }
    }

    @Override
    public void restoreState(@Nullable final Bundle state) {
        //not needed
    }

    @Override
    public void resume() {
        if (relatedPresenter != null) {
            relatedPresenter.resume();
        }
    }

    @Override
    public void saveState(@NonNull final Bundle out) {
        //not needed
    }

    /**
     * Its height serves as the viewport height in the visibility calculations.
     */
    public void setNestedScrollView(@Nullable final NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public void setRelatedSectionView(@Nullable final RelatedSectionView relatedSectionView) {
        this.relatedSectionView = relatedSectionView;
        // Callback and factory are set before presenter.renderPlaceholder, because
        // renderPlaceholders copies them into each item view it creates.
        if (relatedSectionView != null) {
            relatedSectionView.setRelatedCallback(relatedCallback);
            relatedSectionView.setRelatedDataRendererFactory(relatedDataRendererFactory);
        }
        if (relatedPresenter != null) {
            relatedPresenter.setView(this);
            relatedPresenter.renderPlaceholder();
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int factor) {
        //not needed
    }

    @Override
    public void showError(@NonNull final Object error) {
        //not needed
    }

    /**
     * Without a previously delivered list, only placeholders are requested. The full replay needs
     * the section view, the model and the list.
     */
    @Override
    public void showPaidContent() {
        isContentPayable = false;
        if (hideRelatedSection) {
            hideSection();
        } else {
            if (this.relatedPresenter != null) {
                this.relatedPresenter.renderPlaceholder();
            }
            if (this.relatedSectionView != null && this.articleModel != null && relatedList != null) {
                this.relatedSectionView.setVisibility(View.VISIBLE);
                // Calling render again attaches the layout listener, which was skipped while the
                // content was payable.
                this.render(this.articleModel);
                this.renderContent(relatedList);
            }
        }
    }

    @Override
    public void updateInjections(@NonNull final ArticleComponent articleComponent) {
        // Fills the advertisement field before forwarding the component to the presenter, if there
        // is one.
        articleComponent.inject(this);
        Optional.ofNullable(relatedPresenter).ifPresent(relatedPresenter -> relatedPresenter.updateInjections(articleComponent));
    }
}

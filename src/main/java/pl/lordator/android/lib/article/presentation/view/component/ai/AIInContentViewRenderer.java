/*
 * Shows or hides an AI in-content block in an article, depending on whether the configured content
 * is payable. render stores the latest ArticleModel. If a view has been attached through
 * setAiInContentView, render then either hides the view for payable content or delegates to
 * showPaidContent. showPaidContent makes the view visible and renders the model only when the
 * model flags AI in-content. destroy releases the view and clears the reference, so later calls
 * return early.
 */
package pl.lordator.android.lib.article.presentation.view.component.ai;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.AIInContentView;

public class AIInContentViewRenderer implements SectionView<ArticleModel> {
    private static final String AI_IN_CONTENT_FLAG = "tag_ai_in_content";
    private final ArticleConfiguration articleConfiguration;
    private AIInContentView aiInContentView;
    private ArticleModel articleModel;

    @Override
    public void render(@NonNull ArticleModel model) {
        RingLogger.debug("Rendering AIInContentViewRenderer");
        // The model is kept even when no view is attached yet, so a later showPaidContent call can
        // still render it once a view is set.
        articleModel = model;

        if (aiInContentView == null) {
            return;
        }


        if (articleConfiguration.isContentPayable()) {
            RingLogger.debug("Article is payable, hiding AI in content view");

            aiInContentView.setVisibility(View.GONE);
        } else {
            RingLogger.debug("Article is not payable, showing AI in content view");

            showPaidContent();
        }
    }

    @Inject
    public AIInContentViewRenderer(ArticleConfiguration articleConfiguration) {
        this.articleConfiguration = articleConfiguration;
    }

    @Override
    public void destroy() {
        // Nulling the field after destroying the view makes render and showPaidContent return
        // early from then on.
        if (aiInContentView != null) {
            aiInContentView.destroy();
            aiInContentView = null;
        }
    }

    public void setAiInContentView(AIInContentView aiInContentView) {
        this.aiInContentView = aiInContentView;
    }

    @Override
    public void showPaidContent() {
        // Any missing piece stops here, and a model without the AI in-content flag leaves the
        // view's current visibility untouched.
        if (aiInContentView == null || articleModel == null || !articleModel.isAiInContent()) {
            return;
        }
        aiInContentView.setVisibility(View.VISIBLE);
        aiInContentView.render(articleModel);
    }
}

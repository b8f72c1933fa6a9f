/*
 * On each render, builds a share model that reads through to the article's social data, and hands
 * it out until the next render. An article without social data sets it to null.
 */
package pl.lordator.android.lib.article.presentation.view.component.social;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.SocialModel;

/**
 * Keeps what the host's share action sends for the rendered article.
 */
public class ShareIntentCreator {

    @Nullable
    private ArticleFragment.ShareModel shareModel;

    public void onRender(@NonNull ArticleModel articleModel) {
        final SocialModel social = articleModel.getSocial();
        // The anonymous model keeps the SocialModel reference and reads its fields on each getter
        // call, so later changes to that object show through.
        shareModel = social == null ? null : new ArticleFragment.ShareModel() {
            @Override
            public String getDescription() {
                return social.getDescription();
            }

            @Override
            public String getImage() {
                return social.getImage();
            }

            @Override
            public String getTitle() {
                return social.getTitle();
            }

            @Override
            public String getUrl() {
                return social.getUrl();
            }
        };
    }

    @Nullable
    public ArticleFragment.ShareModel getShareModel() {
        return shareModel;
    }
}

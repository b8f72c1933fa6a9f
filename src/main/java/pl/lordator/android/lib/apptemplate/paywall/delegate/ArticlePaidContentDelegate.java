/*
 * Answers the article configuration's paid-content check by passing the story to an optional
 * PaidContentVerifier. With no verifier, every story counts as free.
 */
package pl.lordator.android.lib.apptemplate.paywall.delegate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.article.Story;

import pl.lordator.android.lib.apptemplate.paywall.composer.PaidContentVerifier;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;

/**
 * Class which have additional methods responsible for check if story is paid content.
 */
public class ArticlePaidContentDelegate implements ArticleConfiguration.PaidContentDelegate {

    @Nullable
    private final PaidContentVerifier paidContentVerifier;

    public ArticlePaidContentDelegate(@Nullable PaidContentVerifier paidContentVerifier) {
        this.paidContentVerifier = paidContentVerifier;
    }

    @Override
    public boolean isPaid(@NonNull Story story) {
        // The constructor accepts null, and a null verifier means no story is paid, so isPaid
        // returns false without calling through.
        if (paidContentVerifier == null) {
            return false;
        }

        return paidContentVerifier.isPaidArticle(story);
    }

}

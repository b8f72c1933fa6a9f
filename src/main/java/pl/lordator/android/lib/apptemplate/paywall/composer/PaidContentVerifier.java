package pl.lordator.android.lib.apptemplate.paywall.composer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.article.Flag;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.presenter.StoryUtilKt;

import app.article.Story;

/**
 * Paid content checker based on the configured locked/unlocked article flags.
 */
public class PaidContentVerifier {

    private final String lockedArticleFlag;
    private final String unlockedArticleFlag;


    /**
     * Both flags are read once and kept in final fields. Null and empty both count as unset, so
     * after the check below at most one flag is non-empty.
     */
    @Inject
    public PaidContentVerifier(@NonNull final AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
                               @NonNull final AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        this.lockedArticleFlag = pianoConfiguration.getLockedArticleFlag();
        this.unlockedArticleFlag = pianoConfiguration.getUnlockedArticleFlag();

        // the locked and unlocked flags must not both be set
        if (!TextUtils.isEmpty(lockedArticleFlag) && !TextUtils.isEmpty(unlockedArticleFlag)) {
            throw new IllegalArgumentException("In PianoConfiguration flags lockedArticleFlag and unlockedArticleFlag can't be set both at the same time ");
        }
    }

    /**
     * A null flag list counts as not carrying the flag.
     */
    private boolean isFlagEnabled(@Nullable final List<String> flags, @NonNull final String flag) {
        return flags != null && flags.contains(flag);
    }

    /**
     * With unlockedArticleFlag set, a story with a null or empty flag list is paid. With
     * lockedArticleFlag set, the same story is not paid.
     */
    public boolean isPaidArticle(@NonNull final Story story) {
        final List<String> flags = StoryUtilKt.getFlagCodes(story);

        if (!TextUtils.isEmpty(lockedArticleFlag)) {
            // only articles carrying the locked flag are paid
            return isFlagEnabled(flags, lockedArticleFlag);
        } else if (!TextUtils.isEmpty(unlockedArticleFlag)) {
            // every article is paid unless it carries the unlocked flag
            return !isFlagEnabled(flags, unlockedArticleFlag);
        } else {
            // no flag configured
            return false;
        }
    }

    /**
     * Same locked/unlocked rule as isPaidArticle, applied to flags already taken from a list item.
     * A null list behaves like an empty one.
     */
    public boolean isPaidListItem(@Nullable final List<String> flags) {
        if (!TextUtils.isEmpty(lockedArticleFlag)) {
            return isFlagEnabled(flags, lockedArticleFlag);
        } else if (!TextUtils.isEmpty(unlockedArticleFlag)) {
            return !isFlagEnabled(flags, unlockedArticleFlag);
        } else {
            return false;
        }
    }


    /**
     * Indicate whether to send the 'premium' tag for the given article, based on its flags.
     * @return {@code true} send premium, {@code false} - do not send premium tag.
     */
    public boolean shouldSendPremiumTag(@NonNull ArticleModel resolvedArticleModel) {
        // The meta flags are turned into a list of strings first, so the same locked/unlocked rule
        // can match them by equality.
        final List<String> flags = resolvedArticleModel.getMeta() == null
                || resolvedArticleModel.getMeta().getFlags() == null
                ? null
                : resolvedArticleModel.getMeta().getFlags()
                .stream()
                .map(Flag::getCode)
                .collect(Collectors.toList());
        if (!TextUtils.isEmpty(lockedArticleFlag)) {
            return isFlagEnabled(flags, lockedArticleFlag);
        } else if (!TextUtils.isEmpty(unlockedArticleFlag)) {
            return !isFlagEnabled(flags, unlockedArticleFlag);
        }
        return false;
    }
}

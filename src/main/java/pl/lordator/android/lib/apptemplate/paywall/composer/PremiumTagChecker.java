package pl.lordator.android.lib.apptemplate.paywall.composer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collection;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.MetaModel;

import app.article.Flag;

/**
 * This is responsible for detecting if article should be shown as premium content on basis of flags.
 */
public class PremiumTagChecker {

    /**
     * Never instantiated; all members are static.
     */
    private PremiumTagChecker() {
    }

    /**
     * Compares with equals on the flag's code. A Flag with a null code throws
     * NullPointerException, while a null flag string only gives false.
     */
    public static boolean matchesFlagCode(final String flag, final Flag f) {
        return f.getCode().equals(flag);
    }


    /**
     * A missing meta or flag collection counts as not carrying the flag. Under the unlocked rule
     * that makes the article premium.
     */
    private static boolean isFlagEnabled(@NonNull final ArticleModel articleModel, @NonNull final String flag) {
        final MetaModel meta = articleModel.getMeta();

        if (meta != null) {
            final Collection<Flag> flags = meta.getFlags();
            if (flags != null) {
                return flags.stream().anyMatch(f -> matchesFlagCode(flag, f));
            }
        }
        return false;
    }

    /**
     * The flags are read and checked on every call, so a configuration with both flags set throws
     * here each time.
     */
    public static boolean shouldSendPremiumTag(@NonNull final AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration, @NonNull final ArticleModel articleModel) {
        final String lockedArticleFlag = pianoConfiguration.getLockedArticleFlag();
        final String unlockedArticleFlag = pianoConfiguration.getUnlockedArticleFlag();


        // the locked and unlocked flags must not both be set
        if (!TextUtils.isEmpty(lockedArticleFlag) && !TextUtils.isEmpty(unlockedArticleFlag)) {
            throw new IllegalArgumentException("In PianoConfiguration flags lockedArticleFlag and unlockedArticleFlag can't be set both at the same time ");
        }

        if (!TextUtils.isEmpty(lockedArticleFlag)) {
            // only articles carrying the locked flag are premium
            return isFlagEnabled(articleModel, lockedArticleFlag);
        } else if (!TextUtils.isEmpty(unlockedArticleFlag)) {
            // every article is premium unless it carries the unlocked flag
            return !isFlagEnabled(articleModel, unlockedArticleFlag);
        } else {
            // no flag configured
            return false;
        }
    }
}

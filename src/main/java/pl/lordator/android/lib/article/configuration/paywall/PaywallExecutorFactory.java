package pl.lordator.android.lib.article.configuration.paywall;

import androidx.annotation.NonNull;

/**
 * Gives each article screen its composer; configured only for apps with paid content.
 */
public interface PaywallExecutorFactory {

    @NonNull
    ArticleComposer createPaywallExecutor();
}

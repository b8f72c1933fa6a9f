/*
 * Maps an ArticleModel through one of two static functions, chosen by the integer given at
 * construction.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.internal.di.module.ArticleModule;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;

public final class SwitchingArticleMapper implements ArticleConfiguration.ArticleMapper {
    // Selects which module's mapping is applied
    public final int switching_field;

    public SwitchingArticleMapper(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final ArticleModel map(ArticleModel articleModel) {
        // Only 0 selects ConfigurationModule.passThroughArticleModel; every other value, negatives
        // included, falls through to ArticleModule.identity.
        switch (switching_field) {
            case 0:
                return ConfigurationModule.passThroughArticleModel(articleModel);
            default:
                return ArticleModule.identity(articleModel);
        }
    }
}

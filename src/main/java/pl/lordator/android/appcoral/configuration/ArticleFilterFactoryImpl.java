package pl.lordator.android.appcoral.configuration;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

public final class ArticleFilterFactoryImpl implements AppTemplateViewConfiguration.ArticleFilterFactory {

    public final BaseViewConfiguration configuration;

    @Override
    public final ArticleFilter createArticleFilter() {
        // Every call creates a new filter bound to this factory's configuration, so filters are
        // never shared between calls.
        return new com.google.gson.internal.b_2(configuration, 26);
    }

    public ArticleFilterFactoryImpl(BaseViewConfiguration configuration) {
        this.configuration = configuration;
    }
}

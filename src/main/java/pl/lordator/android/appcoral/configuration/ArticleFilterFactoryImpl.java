package pl.lordator.android.appcoral.configuration;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

public final class ArticleFilterFactoryImpl implements AppTemplateViewConfiguration.ArticleFilterFactory {

    public final BaseViewConfiguration configuration;

    @Override
    public final ArticleFilter createArticleFilter() {
        // Every call creates a new filter. The shipped filter's body (an R8 lambda class) is not in
        // the sources: this one accepts every url, as ArticleFilterFactory.DEFAULT does.
        return name -> true;
    }

    public ArticleFilterFactoryImpl(BaseViewConfiguration configuration) {
        this.configuration = configuration;
    }
}

/*
 * Supplies the shared defaults behind the app's view configuration. Every factory method here
 * returns null except createArticleFilterFactory, which wraps this configuration in an
 * ArticleFilterFactoryImpl. Subclasses override what they need and must set application
 * themselves.
 */
package pl.lordator.android.appcoral.configuration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pl.lordator.android.appcoral.Application;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.push.PushSettingsProvider;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.RelatedDataRenderer;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;

/**
 * Base view configuration; apart from the article filter factory it provides no custom components.
 */
public abstract class BaseViewConfiguration implements AppTemplateViewConfiguration {

    /**
     * Not assigned here; AppViewConfiguration sets it in its constructor, and its date, article
     * and about factories read it.
     */
    public Application application;

    @Nullable
    @Override
    public MetaRendererFactory createMetaRendererFactory() {
        return null;
    }

    @Nullable
    @Override
    public CustomSectionRendererFactory createCustomSectionRendererFactory() {
        return null;
    }

    @Nullable
    @Override
    public ExtraButtonMethod createExtraButtonMethod() {
        return null;
    }

    @Nullable
    @Override
    public WebViewActivity.WebActivityDecorator createWebActivityDecorator() {
        return null;
    }

    @Nullable
    @Override
    public PushSettingsProvider createPushSettingsProvider() {
        return null;
    }

    /**
     * Provide factory of article list filters
     * @return factory object
     */
    @Nullable
    @Override
    public ArticleFilterFactory createArticleFilterFactory() {
        // Each call builds a new factory that holds this configuration by reference, not a
        // snapshot of it.
        return new ArticleFilterFactoryImpl(this);
    }

    @Nullable
    @Override
    public RelatedDataRenderer createRelatedDataRenderer() {
        return null;
    }

    @Nullable
    @Override
    public ListStyle createListStyle() {
        return null;
    }

    /**
     * Neither list decorator is supplied here; a subclass must override these two methods to add
     * item spacing or dividers.
     */
    @Nullable
    @Override
    public RecyclerView.ItemDecoration createListItemDecorator() {
        return null;
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createNavigationListItemDecorator() {
        return null;
    }
}

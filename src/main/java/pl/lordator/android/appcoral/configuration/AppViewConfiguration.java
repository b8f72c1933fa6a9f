package pl.lordator.android.appcoral.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;

import app.jalvibex.JalvibexController;
import app.resources2.DrawableResources;
import app.article.sections.ArticleCustomSectionProvider;

import pl.lordator.android.appcoral.Application;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivityDecorator;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;
import pl.lordator.android.appcoral.view.RelatedDataRendererFactory;
import pl.lordator.android.appcoral.view.AppMainActivityDecorator;
import pl.lordator.android.appcoral.view.BottomNavSubcategoryDecorator;

/**
 * View configuration of the app.
 */
public final class AppViewConfiguration extends BaseViewConfiguration {

    /**
     * Provide data renderer factory object to AppTemplate
     * @return factory object
     */
    @Nullable
    @Override
    public DataRendererFactory createDataRendererFactory() {
        return new RelatedDataRendererFactory();
    }

    /**
     * Provide custom section view provider
     * @return implementation of interface
     */
    @Nullable
    @Override
    public CustomSectionViewProvider createCustomSectionViewProvider() {
        return new ArticleCustomSectionProvider();
    }

    /**
     * Provide configuration for fab button
     * @return fab configuration object
     */
    @Nullable
    @Override
    public Social createSocial() {
        // With FAB visibility false, no floating action button is shown.
        return Social.builder().fabVisibility(false).build();
    }

    /**
     * Provide date mapper to adapt and format article date
     * @return object of date mapper
     */
    @Nullable
    @Override
    public DateMappers createDateMappers() {
        // 'T' and 'Z' are quoted literals, so parsing reads no zone from the text.
        // ArticleDateMapper sets UTC on its input format to compensate.
        final String articleDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        return DateMappers.builder()
                .dateMapper(new ArticleDateMapper(application.getApplicationContext(), articleDateFormat))
                .build();
    }

    /**
     * Provide article mapper
     * @return object of mapper
     */
    @Nullable
    @Override
    public ArticleConfiguration.ArticleMapper createArticleMapper() {
        // This reads the application field, so it must be set before the call. The constructor
        // does that.
        return new ArticleFontMapper(application.getBaseContext());
    }

    /**
     * Provide configuration object for toolbar
     * @return toolbar config object
     */
    @Nullable
    @Override
    public ToolbarConfiguration createToolbarConfiguration() {
        // The activity comes from the click callback, the tap is logged as NAVBAR_ITEM_TAPPED, and
        // then SearchActivity opens.
        return ToolbarConfiguration.builder()
                .button(ToolbarConfiguration.Button.builder()
                        .action(activity -> {
                            Injector.obtain().component().onetAnalytics()
                                    .trackEvent(Event.builder().name("NAVBAR_ITEM_TAPPED").parameter("ITEM_NAME", "search").build());
                            activity.startActivity(new Intent(activity, SearchActivity.class));
                        })
                        .icon(DrawableResources.ic_navigation_bar_search)
                        .build())
                .build();
    }

    /**
     * Provide about view configuration object for AppTemplate
     * @return about configuration object
     */
    @Nullable
    @Override
    public AboutConfiguration createAboutConfiguration() {
        return AboutConfiguration.builder()
                .pressAction(() -> JalvibexController.enableManually(application))
                .build();
    }

    /**
     * Provide list configuration with lifestyle item positions
     * @param appConfiguration instance of app configuration
     * @return list config object
     */
    @Nullable
    @Override
    public ListConfiguration createListConfiguration(@NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        // All three lifestyle positions come from the app configuration. Move items there rather
        // than here.
        return ListConfiguration.builder()
                .lifestyleMappingPosition(appConfiguration.getLifestyleMappingPosition())
                .magazineLifestyleMappingPosition(appConfiguration.getMagazineLifestyleMappingPosition())
                .magazineLifestyleItemOnFirstItemInCategory(appConfiguration.isLifestyleOnFirstMagazineCategoryItem())
                .build();
    }

    /**
     * Provide main activity decorator
     * @return custom view decorator
     */
    @Nullable
    @Override
    public MainActivity.MainActivityDecorator createMainActivityDecorator() {
        return new AppMainActivityDecorator();
    }

    /**
     * Provide subcategory activity decorator
     * @return custom view decorator
     */
    @Nullable
    @Override
    public SubcategoryActivity.SubcategoryActivityDecorator createSubcategoryActivityDecorator() {
        return new BottomNavSubcategoryDecorator();
    }

    /**
     * Provide detail activity decorator
     * @return custom view decorator
     */
    @Nullable
    @Override
    public DetailActivityDecorator createDetailActivityDecorator() {
        // Each call returns a new decorator. Its fields stay empty until
        // DetailDecoratorMembersInjector fills them.
        return new BookmarkDecorator();
    }

    /**
     * Provide object to map order of list view items
     * @param appConfiguration configuration instance
     * @return view order provider object
     */
    @Nullable
    @Override
    public ViewOrderProvider createViewOrderProvider(@NonNull AppTemplateApplicationConfiguration.AppConfiguration appConfiguration) {
        // Entries keep call order, so reordering these calls reorders the article views. Only the
        // second entry carries an extra "tagline" argument.
        return new ViewOrderProvider()
                .next(16)
                .next(14, "tagline")
                .next(7)
                .next(10);
    }

    /**
     * Class instantiation
     * @param app app context instance
     */
    public AppViewConfiguration(@NonNull Application app) {
        // The createDateMappers and createArticleMapper methods dereference this field. It is
        // public and non-final, so replacing it with null breaks them.
        this.application = app;
    }
}

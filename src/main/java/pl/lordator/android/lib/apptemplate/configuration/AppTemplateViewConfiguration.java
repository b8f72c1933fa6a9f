/*
 * Defines the hooks through which an app built on the template supplies its view-level setup. Each
 * create method hands back one configuration object, renderer, decorator or factory, and each is
 * marked nullable. The nested classes are immutable value holders built with Lombok builders, and
 * their toString methods print each field through its getter. The two opener factories carry EMPTY
 * instances that pass every open request straight to an ArticleBridge, while the filter and
 * extra-button interfaces carry accept-all or no-op defaults. Two of the create methods take the
 * app configuration as input; the rest take no arguments.
 */
package pl.lordator.android.lib.apptemplate.configuration;

import android.app.Activity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Singular;

import app.config.AppConfig;

import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.push.PushSettingsProvider;
import pl.lordator.android.lib.apptemplate.mapper.DateMapper;
import pl.lordator.android.lib.apptemplate.view.activity.SubcategoryActivity;
import pl.lordator.android.lib.apptemplate.view.activity.WebViewActivity;
import pl.lordator.android.lib.apptemplate.view.activity.detail.DetailActivityDecorator;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.CustomSectionRendererFactory;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news.DataRendererFactory;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.RelatedDataRenderer;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.presentation.model.related.RelatedModel;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Apart from the two default opener factories, every method is abstract, so an implementation must
 * answer each hook, returning null where it has nothing to add.
 */
public interface AppTemplateViewConfiguration {

    @Nullable
    ArticleConfiguration.ArticleMapper createArticleMapper();

    @Nullable
    ViewOrderProvider createViewOrderProvider(AppTemplateApplicationConfiguration.AppConfiguration appConfiguration);

    @Nullable
    PushSettingsProvider createPushSettingsProvider();

    @Nullable
    ListConfiguration createListConfiguration(AppTemplateApplicationConfiguration.AppConfiguration appConfiguration);

    @Nullable
    ListStyle createListStyle();

    @Nullable
    DateMappers createDateMappers();

    @Nullable
    Social createSocial();

    @Nullable
    AboutConfiguration createAboutConfiguration();

    @Nullable
    MainActivity.MainActivityDecorator createMainActivityDecorator();

    @Nullable
    WebViewActivity.WebActivityDecorator createWebActivityDecorator();

    @Nullable
    DetailActivityDecorator createDetailActivityDecorator();

    @Nullable
    SubcategoryActivity.SubcategoryActivityDecorator createSubcategoryActivityDecorator();

    @Nullable
    RelatedDataRenderer createRelatedDataRenderer();

    /**
     * Returns null unless overridden; an implementation that wants the plain delegating behaviour
     * can return ListArticleOpenerFactory.EMPTY instead.
     */
    @Nullable
    default ListArticleOpenerFactory createListArticleOpenerFactory(){
        return null;
    }

    /**
     * Returns null unless overridden; RelatedArticleOpenerFactory.EMPTY offers the stock behaviour
     * of choosing between the web view and the article screen.
     */
    @Nullable
    default RelatedArticleOpenerFactory createRelatedArticleOpenerFactory(){
        return null;
    }

    @Nullable
    ExtraButtonMethod createExtraButtonMethod();

    @Nullable
    ToolbarConfiguration createToolbarConfiguration();

    @Nullable
    RecyclerView.ItemDecoration createListItemDecorator();

    @Nullable
    RecyclerView.ItemDecoration createNavigationListItemDecorator();

    @Nullable
    ArticleFilterFactory createArticleFilterFactory();

    @Nullable
    DataRendererFactory createDataRendererFactory();

    @Nullable
    CustomSectionRendererFactory createCustomSectionRendererFactory();

    @Nullable
    MetaRendererFactory createMetaRendererFactory();

    @Nullable
    CustomSectionViewProvider createCustomSectionViewProvider();

    /**
     * Called with the current activity and the app config; EMPTY ignores both, giving a non-null
     * instance for places where no extra button action exists.
     */
    interface ExtraButtonMethod {
        ExtraButtonMethod EMPTY = (activity, appConfig) -> {
        };

        void invoke(Activity activity, AppConfig appConfig);
    }

    /**
     * Holds optional toolbar buttons, a press action and a custom toolbar view; every field may be
     * null and none is checked.
     */
    class ToolbarConfiguration {
        @Nullable
        private List<Button> buttons;
        @Nullable
        private Action0 pressAction;
        @Nullable
        private View toolbarView;

        @Builder
        public ToolbarConfiguration(@Singular @Nullable List<Button> buttons, @Nullable Action0 pressAction, @Nullable View toolbarView) {
            this.buttons = buttons;
            this.pressAction = pressAction;
            this.toolbarView = toolbarView;
        }

        public static class Button {
            @DrawableRes
            private int icon;
            @NonNull
            private Action1<Activity> action;

            /**
             * The icon is an int drawable resource id and is not validated; a builder that never
             * sets it passes 0.
             */
            @Builder
            public Button(int icon, @NonNull Action1<Activity> action) {
                // Rejecting a null action here lets getAction keep its non-null promise for every
                // Button that gets built.
                if (action == null) {
                    throw new NullPointerException("action is marked non-null but is null");
                }
                this.icon = icon;
                this.action = action;
            }

            @NonNull
            public Action1<Activity> getAction() {
                return action;
            }

            public int getIcon() {
                return icon;
            }

            @Override
            public String toString() {
                return "AppTemplateViewConfiguration.ToolbarConfiguration.Button(" +
                        "icon=" + getIcon() +
                        ", action=" + getAction() +
                        ")";
            }
        }

        @Nullable
        public List<Button> getButtons() {
            return buttons;
        }

        @Nullable
        public Action0 getPressAction() {
            return pressAction;
        }

        @Nullable
        public View getToolbarView() {
            return toolbarView;
        }

        @Override
        public String toString() {
            return "AppTemplateViewConfiguration.ToolbarConfiguration(" +
                    "buttons=" + getButtons() +
                    ", pressAction=" + getPressAction() +
                    ", toolbarView=" + getToolbarView() +
                    ")";
        }
    }

    /**
     * Carries a social app id and whether the floating action button is shown.
     */
    class Social {
        private String facebookAppId;
        private boolean fabVisibility;

        /**
         * Lombok adds its generated setters and build() to the hand-written SocialBuilder below,
         * so its default applies only through the builder; a direct constructor call uses whatever
         * boolean is passed.
         */
        @Builder
        public Social(String facebookAppId, boolean fabVisibility) {
            this.facebookAppId = facebookAppId;
            this.fabVisibility = fabVisibility;
        }

        public String getFacebookAppId() {
            return facebookAppId;
        }

        public boolean isFabVisibility() {
            return fabVisibility;
        }

        @Override
        public String toString() {
            return "AppTemplateViewConfiguration.Social(" +
                    "facebookAppId=" + getFacebookAppId() +
                    ", fabVisibility=" + isFabVisibility() +
                    ")";
        }

        // Lombok completes this builder; the FAB stays visible unless set otherwise.
        public static class SocialBuilder {
            private String facebookAppId;
            /**
             * Lombok keeps a hand-written builder field instead of generating its own, which is
             * why this initialiser survives into build(); without it an unset flag would be false.
             */
            private boolean fabVisibility = true;
        }
    }

    /**
     * Optional press action and text view for the about section; both may be null and neither is
     * checked.
     */
    class AboutConfiguration {
        @Nullable
        private Action0 pressAction;
        @Nullable
        private View textView;

        @Builder
        public AboutConfiguration(@Nullable Action0 pressAction, @Nullable View textView) {
            this.pressAction = pressAction;
            this.textView = textView;
        }

        @Nullable
        public Action0 getPressAction() {
            return pressAction;
        }

        @Nullable
        public View getTextView() {
            return textView;
        }

        @Override
        public String toString() {
            return "AppTemplateViewConfiguration.AboutConfiguration(" +
                    "pressAction=" + getPressAction() +
                    ", textView=" + getTextView() +
                    ")";
        }
    }

    /**
     * Wraps a single DateMapper without checking it, so a built instance may still hold a null
     * mapper.
     */
    class DateMappers {
        private DateMapper dateMapper;

        @Builder
        public DateMappers(DateMapper dateMapper) {
            this.dateMapper = dateMapper;
        }

        public DateMapper getDateMapper() {
            return dateMapper;
        }

        @Override
        public String toString() {
            return "AppTemplateViewConfiguration.DateMappers(" +
                    "dateMapper=" + getDateMapper() +
                    ")";
        }
    }

    class ListConfiguration {
        private int lifestyleMappingPosition;
        private int magazineLifestyleMappingPosition;
        private boolean magazineLifestyleItemOnFirstItemInCategory;

        /**
         * Unset builder values arrive as 0 and false, so
         * ListConfiguration.builder().lifestyleMappingPosition(3).build() yields positions 3 and 0
         * with the flag false.
         */
        @Builder
        public ListConfiguration(int lifestyleMappingPosition, int magazineLifestyleMappingPosition, boolean magazineLifestyleItemOnFirstItemInCategory) {
            this.lifestyleMappingPosition = lifestyleMappingPosition;
            this.magazineLifestyleMappingPosition = magazineLifestyleMappingPosition;
            this.magazineLifestyleItemOnFirstItemInCategory = magazineLifestyleItemOnFirstItemInCategory;
        }

        public int getLifestyleMappingPosition() {
            return lifestyleMappingPosition;
        }

        public int getMagazineLifestyleMappingPosition() {
            return magazineLifestyleMappingPosition;
        }

        public boolean isMagazineLifestyleItemOnFirstItemInCategory() {
            return magazineLifestyleItemOnFirstItemInCategory;
        }

        @Override
        public String toString() {
            return "AppTemplateViewConfiguration.ListConfiguration(" +
                    "lifestyleMappingPosition=" + getLifestyleMappingPosition() +
                    ", magazineLifestyleMappingPosition=" + getMagazineLifestyleMappingPosition() +
                    ", magazineLifestyleItemOnFirstItemInCategory=" + isMagazineLifestyleItemOnFirstItemInCategory() +
                    ")";
        }
    }

    interface ArticleFilterFactory {
        // Default filter accepts everything.
        ArticleFilterFactory DEFAULT = () -> name -> true;

        /**
         * Each call on DEFAULT returns a filter that ignores its argument, so any name, including
         * null, yields true.
         */
        @NonNull
        ArticleFilter createArticleFilter();

        interface ArticleFilter{
            boolean filter(String name);
        }
    }

    interface ListArticleOpenerFactory {
        /**
         * Each createArticleOpener call on EMPTY builds a new opener whose methods forward their
         * remaining arguments, in the same order, to the bridge: openWithArticles to
         * openArticleWithArticles, openWithQuery to openArticleWithQuery and openCustomUrl to
         * openArticleFromUrl.
         */
        ListArticleOpenerFactory EMPTY = () -> new ListArticleOpener() {
            @Override
            public void openWithArticles(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull SelectedArticle singleArticle, @NonNull List<SelectedArticle> list, @Nullable String adsArea) {
                articleBridge.openArticleWithArticles(activity, singleArticle, list, adsArea);
            }

            @Override
            public void openWithQuery(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull SelectedArticle article, @NonNull List<SelectedArticle> relatedArticles, @NonNull String query, @NonNull String adsArea) {
                articleBridge.openArticleWithQuery(activity, article, relatedArticles, query, adsArea);
            }

            @Override
            public void openCustomUrl(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull String customUrl, @NonNull String adsArea) {
                articleBridge.openArticleFromUrl(activity, customUrl, adsArea);
            }
        };

        @NonNull
        ListArticleOpener createArticleOpener();

        /**
         * Openers receive the bridge and the activity on each call rather than holding them, so
         * one opener can serve calls from different activities.
         */
        interface ListArticleOpener {
            void openWithArticles(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull SelectedArticle singleArticle, @NonNull List<SelectedArticle> list, @Nullable String adsArea);

            void openWithQuery(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull SelectedArticle article, @NonNull List<SelectedArticle> relatedArticles, @NonNull String query, @NonNull String adsArea);

            void openCustomUrl(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull String customUrl, @NonNull String adsArea);
        }


    }

    interface RelatedArticleOpenerFactory {
        // Opens the related article's URL in the web view when configured and available, otherwise as an article.
        RelatedArticleOpenerFactory EMPTY = () -> (articleBridge, activity, data) -> {
            // Both conditions must hold for the web path. With the flag set but a null URL, the
            // else branch opens the related model as an article with the ads area. With the flag
            // clear, the URL is never read.
            if (data.isOpenUrlRelatedArticlesInWeb() && data.getRelatedModel().getUrl() != null) {
                articleBridge.openUrlInWeb(activity, data.getRelatedModel().getUrl());
            } else {
                articleBridge.openArticleWithRelated(activity, data.getRelatedModel(), data.getAdsArea());
            }
        };

        /**
         * Implementations must not return null; EMPTY returns a new lambda on each call.
         */
        @NonNull
        RelatedArticleOpener createRelatedArticleOpener();

        @Getter
        class RelatedArticleOpenerData {
            @NonNull
            RelatedModel relatedModel;
            @NonNull
            String adsArea;
            boolean openUrlRelatedArticlesInWeb;

            @Builder
            public RelatedArticleOpenerData(@NonNull RelatedModel relatedModel, @NonNull String adsArea, boolean openUrlRelatedArticlesInWeb) {
                // These checks back the @NonNull promises, so openers can use the model and ads
                // area without testing them; the boolean has no check and is false when a builder
                // leaves it unset.
                if (relatedModel == null) {
                    throw new NullPointerException("relatedModel is marked non-null but is null");
                }
                if (adsArea == null) {
                    throw new NullPointerException("adsArea is marked non-null but is null");
                }
                this.relatedModel = relatedModel;
                this.adsArea = adsArea;
                this.openUrlRelatedArticlesInWeb = openUrlRelatedArticlesInWeb;
            }
        }

        /**
         * Has one abstract method, so it can be written as a lambda taking the bridge, activity
         * and data, as EMPTY does.
         */
        interface RelatedArticleOpener {
            void open(@NonNull ArticleBridge articleBridge, @NonNull Activity activity, @NonNull RelatedArticleOpenerData relatedArticleOpenerData);
        }
    }

}

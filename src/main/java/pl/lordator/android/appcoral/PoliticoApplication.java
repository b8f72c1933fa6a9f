/*
 * Supplies the app template's configuration hooks. It builds the dependency component from four
 * modules and hands out the analytics, application, article view and push configurations. It also
 * lists the view classes used for article blocks and sneak-peek items. One AppTrackers instance,
 * created with the object, is shared by createAnalyticsConfiguration,
 * onApplicationConfigurationsInitialized and onCreate. createAppComponent creates new modules on
 * each call and stores them in public fields, and initializeComponent always calls it, so those
 * fields hold the modules of the most recently built component.
 */
package pl.lordator.android.appcoral;

import androidx.annotation.NonNull;

import app.di.AccountModule;
import app.di.BookmarkModule;
import app.di.DaggerAppComponent;
import app.di.NotificationModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.article.blocks.AnswerQuizBlockDelegate;
import app.article.blocks.DisclaimerBlockDelegate;
import app.article.blocks.EmbeddedBlockDelegate;
import app.article.blocks.FirstParagraphBlockDelegate;
import app.article.blocks.GalleryHeaderBlockDelegate;
import app.article.blocks.GroupImageBlockDelegate;
import app.article.blocks.GroupBlockDelegate;
import app.article.blocks.HeaderBlockDelegate;
import app.article.blocks.HeadingBlockDelegate;
import app.article.blocks.ImageBlockDelegate;
import app.article.blocks.SelriTiaBlockDelegate;
import app.article.blocks.MvpBlockDelegate;
import app.article.blocks.OrderedListBlockDelegate;
import app.article.blocks.ParagraphBlockDelegate;
import app.article.blocks.PaymentBlockDelegate;
import app.article.blocks.PreformattedBlockDelegate;
import app.article.blocks.QuestionBlockDelegate;
import app.article.blocks.RecommendedBlockDelegate;
import app.article.blocks.SummaryQuizBlockDelegate;
import app.article.blocks.TableBlockDelegate;
import app.article.blocks.UnorderedListBlockDelegate;
import app.article.blocks.WebBlockDelegate;

import app.news.video.FullPhotoSneakPeekItem;
import app.news.video.LifestyleSneakPeekItem;
import app.news.video.NewsSneakPeekItem;
import app.news.video.NewsVideoItemView;

import pl.lordator.android.appcoral.configuration.AppTrackers;
import pl.lordator.android.appcoral.configuration.AppConfiguration;
import pl.lordator.android.appcoral.configuration.ArticleViewDelegate;
import pl.lordator.android.appcoral.configuration.PushNotificationService;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAnalyticsConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.internal.push.PushServiceProvider;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.ioc.component.AppTemplateComponent;
import pl.lordator.android.lib.apptemplate.ioc.module.ConfigurationModule;
import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekItemView;

public class PoliticoApplication extends Application {
    /**
     * Null until createAppComponent runs. Each run replaces all three with new instances built
     * from this application.
     */
    public AccountModule accountModule;
    public NotificationModule notificationModule;
    public BookmarkModule bookmarkModule;

    /**
     * Final, so every caller gets the same tracker set, including the tracker given to the paywall
     * and the one initialised in onCreate.
     */
    public final AppTrackers analyticsConfiguration = new AppTrackers();

    @NonNull
    @Override
    public AppTemplateAnalyticsConfiguration createAnalyticsConfiguration() {
        return analyticsConfiguration;
    }

    @Override
    public AppTemplateComponent createAppComponent() {
        // configurationModule is a superclass field. It is set here along with the three modules
        // declared in this class, and all four are then passed to the Dagger builder.
        configurationModule = new ConfigurationModule(this);
        accountModule = new AccountModule(this);
        notificationModule = new NotificationModule(this);
        bookmarkModule = new BookmarkModule(this);
        return DaggerAppComponent
                .builder()
                .application(this)
                .configurationModule(configurationModule)
                .accountModule(accountModule)
                .notificationModule(notificationModule)
                .bookmarkModule(bookmarkModule)
                .build();
    }

    @NonNull
    @Override
    public AppTemplateApplicationConfiguration createApplicationConfiguration() {
        return new AppConfiguration(this);
    }

    @NonNull
    @Override
    public ArticleViewDelegateProvider createArticleViewProvider() {
        return new ArticleViewDelegate();
    }

    @NonNull
    @Override
    public PushServiceProvider createPushServiceProvider() {
        return new PushNotificationService();
    }

    /**
     * Returns the 22 article block delegate classes as a read-only list, built anew on each call.
     */
    @Override
    public List<Class<? extends BaseArticleViewDelegate<?>>> getArticleViewTypes() {
        return Collections.unmodifiableList(Arrays.asList(
                HeaderBlockDelegate.class,
                AnswerQuizBlockDelegate.class,
                DisclaimerBlockDelegate.class,
                EmbeddedBlockDelegate.class,
                FirstParagraphBlockDelegate.class,
                GalleryHeaderBlockDelegate.class,
                GroupImageBlockDelegate.class,
                GroupBlockDelegate.class,
                HeadingBlockDelegate.class,
                ImageBlockDelegate.class,
                SelriTiaBlockDelegate.class,
                MvpBlockDelegate.class,
                OrderedListBlockDelegate.class,
                ParagraphBlockDelegate.class,
                PaymentBlockDelegate.class,
                PreformattedBlockDelegate.class,
                QuestionBlockDelegate.class,
                RecommendedBlockDelegate.class,
                SummaryQuizBlockDelegate.class,
                TableBlockDelegate.class,
                UnorderedListBlockDelegate.class,
                WebBlockDelegate.class));
    }

    @Override
    public List<Class<? extends SneakPeekItemView<?>>> getSneakPeekViewTypes() {
        // The four item view classes, wrapped so that callers cannot change the list.
        final List<Class<? extends SneakPeekItemView<?>>> sneakPeekViews =
                Arrays.asList(NewsSneakPeekItem.class,
                        FullPhotoSneakPeekItem.class,
                        LifestyleSneakPeekItem.class,
                        NewsVideoItemView.class);
        return Collections.unmodifiableList(sneakPeekViews);
    }

    @Override
    public void initializeComponent(boolean initializeFields, AppTemplateComponent component) {
        // The component argument is not used. A new component is always built by
        // createAppComponent and passed on, which also replaces the module fields.
        super.initializeComponent(initializeFields, createAppComponent());
    }

    @Override
    public void onApplicationConfigurationsInitialized() {
        super.onApplicationConfigurationsInitialized();
        // With no initializeConfigurationListener set, the privacy wrapper's libraries are
        // initialised here with an empty map. Otherwise notifyConfigurationInitialized is called
        // and initLibraries is not called here.
        if (initializeConfigurationListener == null) {
            Injector.obtain().component().privacyWrapper().initLibraries(new HashMap<>());
        } else {
            notifyConfigurationInitialized();
        }
        // Runs in both branches, so the paywall always receives the shared tracker as its
        // delegate.
        paywall.setPaywallDelegate(analyticsConfiguration.getTealiumTracker());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base onCreate has returned and initialises the shared tracker with this
        // application.
        analyticsConfiguration.getTealiumTracker().initializeInApplication(this);
    }
}

/*
 * Dagger module that supplies the article screen's dependencies from two sources: values given to
 * its constructor (context, lifecycle, callback, ad area and keyword) and an ArticleConfiguration
 * that the application context creates. When the configuration returns null for the article
 * mapper, date mapper, meta renderer factory or paywall executor factory, a built-in default takes
 * its place: an identity mapper, an ISO 8601 date mapper, MetaRendererFactory.EMPTY or
 * ArticleComposer.EMPTY. One ArticleCallback reference is bound under nine callback types, so
 * every article section reports to the same receiver. Bindings marked @Singleton are built once
 * per component, and the rest run on every injection.
 */
package pl.lordator.android.lib.article.internal.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import pl.lordator.android.lib.analytics.onet.Analytics;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleConfigurationProvider;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.configuration.SettingsProvider;
import pl.lordator.android.lib.article.configuration.paywall.ArticleComposer;
import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider;
import pl.lordator.android.lib.article.internal.Constants;
import pl.lordator.android.lib.article.mapper.AdvertisementModelDataMapper;
import pl.lordator.android.lib.article.mapper.BaseDisclaimerDecorator;
import pl.lordator.android.lib.article.mapper.ClientSpecificDataMapper;
import pl.lordator.android.lib.article.mapper.DefaultArticleDateMapper;
import pl.lordator.android.lib.article.paywall.CappingManager;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.ads.DfpAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.ads.XandrAdProvider;
import pl.lordator.android.lib.article.presentation.view.component.callback.ArticleCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.CommentsCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.HeaderCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.PaywallLockCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.RelatedCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.SocialCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextToSpeechCallback;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;
import pl.lordator.android.lib.article.util.NetworkInfo;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

@dagger.Module
public class ArticleModule {
    @NonNull
    private final Context context;
    @NonNull
    private final Lifecycle lifecycle;
    /**
     * Stored as passed. The constructor accepts null, and the nine callback bindings below all
     * return this one reference.
     */
    @NonNull
    private final ArticleCallback articleCallback;
    /**
     * Bound as a String under the Constants.Ads.AREA name, while keyword below uses KEYWORD, which
     * keeps the two injected strings apart.
     */
    @NonNull
    private final String area;
    @NonNull
    private final String keyword;

    /**
     * Returns its argument unchanged through passThrough. providesArticleMapper uses a reference
     * to it when the configuration has no mapper.
     */
    public static ArticleModel identity(ArticleModel articleModel) {
        return passThrough(articleModel);
    }

    private static ArticleModel passThrough(ArticleModel articleModel) {
        return articleModel;
    }

    /**
     * Only stores references. Nothing is checked or built until Dagger calls the provider methods.
     */
    public ArticleModule(@NonNull Context context, @NonNull Lifecycle lifecycle, @Nullable ArticleCallback articleCallback, @NonNull String area, @NonNull String keyword) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.articleCallback = articleCallback;
        this.area = area;
        this.keyword = keyword;
    }

    @Provides
    @Singleton
    public CappingManager provideCappingManager(
            Context context
    ) {
        // A private preferences file under its own name holds the capping cache, so the cache
        // persists between launches and stays separate from other preference files.
        SharedPreferences sharedPreferences = context.getSharedPreferences("capping_manager_cache", Context.MODE_PRIVATE);
        return new CappingManager(sharedPreferences);
    }

    @Provides
    @Singleton
    public ArticleDateMapper provideDateMapper(
            Context context,
            ArticleConfiguration configuration
    ) {
        // getArticleDateMapper is called twice, once to test and once to return. If it is null,
        // the default mapper uses ISO_8601, which expects a literal T between date and time and a
        // literal Z at the end.
        return (configuration.getArticleDateMapper() != null)
                ? configuration.getArticleDateMapper()
                : new DefaultArticleDateMapper(context, Constants.Date.ISO_8601);
    }

    @Provides
    public ArticleConfiguration.Advertisement providesAdvertisement(
            @NonNull ArticleConfiguration configuration
    ) {
        // Unscoped, so every injection asks a configuration for its advertisement again.
        return configuration.getAdvertisement();
    }

    @Provides
    @Singleton
    public ArticleConfiguration.Advertisement.AdvertisementDetailProvider providesAdvertisementDetailProvider(
            @NonNull ArticleConfiguration.Advertisement advertisement,
            AdvertisementModelDataMapper advertisementModelDataMapper
    ) {
        // Returns the configuration's own provider after wiring it, setting the mapper first and
        // then the advertisement. A null provider fails at the first init call.
        ArticleConfiguration.Advertisement.AdvertisementDetailProvider advertisementDetailProvider = advertisement.getAdvertisementDetailProvider();
        advertisementDetailProvider.initAdvertisementModelDataMapper(advertisementModelDataMapper);
        advertisementDetailProvider.initAdvertisement(advertisement);
        return advertisementDetailProvider;
    }

    @Provides
    @Singleton
    public Analytics providesAnalytics(
            @NonNull ArticleConfiguration configuration
    ) {
        return configuration.getAnalytics();
    }

    @Provides
    @Named(Constants.Ads.AREA)
    public String providesArea() {
        return area;
    }

    @Provides
    public ArticleCallback providesArticleCallback() {
        return articleCallback;
    }

    @Provides
    public ArticleConfiguration providesArticleConfiguration() {
        // Unscoped, so each request for ArticleConfiguration calls createArticleConfiguration
        // anew. Singleton bindings keep values drawn from whichever configuration existed when
        // they were first built. Throws ClassCastException if the application context does not
        // implement ArticleConfigurationProvider.
        return ((ArticleConfigurationProvider) context.getApplicationContext()).createArticleConfiguration();
    }

    @Provides
    @Singleton
    public ArticleConfiguration.ArticleMapper providesArticleMapper(
            @NonNull ArticleConfiguration configuration
    ) {
        // Without a configured mapper, the identity reference passes each ArticleModel through
        // untouched.
        return (configuration.getArticleMapper() != null)
                ? configuration.getArticleMapper()
                : ArticleModule::identity;
    }

    @Provides
    public ArticleViewDelegateProvider providesArticleViewProvider() {
        // Unscoped, so a new view delegate provider is created on each injection. The same cast
        // requirement applies as for the configuration.
        return ((ArticleConfigurationProvider) context.getApplicationContext()).createArticleViewProvider();
    }

    @Provides
    public BlocksCallback providesBlocksCallback() {
        // The same object as providesArticleCallback, returned as a narrower type. This compiles
        // only because ArticleCallback is assignable to each of the callback interfaces.
        return articleCallback;
    }

    @Provides
    @Singleton
    public ClientSpecificDataMapper providesClientSpecificDataMapper() {
        return new ClientSpecificDataMapper();
    }

    @Provides
    public CommentsCallback providesCommentsCallback() {
        return articleCallback;
    }

    @Provides
    @Singleton
    public Context providesContext() {
        // Every Context dependency, including those for LayoutInflater, LocalBroadcastManager,
        // NetworkInfo and VideoBlocksRenderer, receives this constructor context as given.
        return context;
    }

    @Provides
    public DfpAdProvider providesDfpAdProvider(
            @NonNull Context context,
            @NonNull ArticleConfiguration.Advertisement advertisement
    ) {
        // Unscoped, so each injection site gets its own DfpAdProvider. XandrAdProvider below
        // behaves the same way.
        return new DfpAdProvider(context, advertisement);
    }

    @Provides
    @Singleton
    public ArticleConfiguration.DisclaimerDecorator providesDisclaimerDecorator() {
        return new BaseDisclaimerDecorator();
    }

    @Provides
    public HeaderCallback providesHeaderCallback() {
        return articleCallback;
    }

    @Provides
    @Singleton
    public ImageUrlProvider providesImageUrlProvider(
            @NonNull ArticleConfiguration configuration
    ) {
        return configuration.getImageUrlProvider();
    }

    @Provides
    @Named(Constants.Ads.KEYWORD)
    public String providesKeyword() {
        return keyword;
    }

    @Provides
    @Singleton
    public LayoutInflater providesLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Provides
    @Singleton
    public Lifecycle providesLifecycle() {
        return lifecycle;
    }

    @Provides
    @Singleton
    public LocalBroadcastManager providesLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    @Provides
    @Singleton
    public MetaRendererFactory providesMetaRendererFactory(
            @NonNull ArticleConfiguration configuration
    ) {
        // EMPTY stands in for a missing factory, so consumers need no null check.
        return (configuration.getMetaRendererFactory() != null)
                ? configuration.getMetaRendererFactory()
                : MetaRendererFactory.EMPTY;
    }

    @Provides
    @Singleton
    public NetworkInfo providesNetworkInfo(Context context) {
        return new NetworkInfo(context);
    }

    @Provides
    public ArticleComposer providesPaywallExecutor(
            @NonNull ArticleConfiguration configuration
    ) {
        // Unscoped, so each injection creates a new composer from the factory, which is read twice
        // here. Without a factory, the shared EMPTY composer is returned.
        return (configuration.getPaywallExecutorFactory() != null)
                ? configuration.getPaywallExecutorFactory().createPaywallExecutor()
                : ArticleComposer.EMPTY;
    }

    @Provides
    public PaywallLockCallback providesPaywallLockCallback() {
        return articleCallback;
    }

    @Provides
    public RelatedCallback providesRelatedCallback() {
        return articleCallback;
    }

    @Provides
    @Singleton
    public SettingsProvider providesSettingsProvider(
            @NonNull ArticleConfiguration configuration
    ) {
        return configuration.getSettingsProvider();
    }

    @Provides
    public SocialCallback providesSocialCallback() {
        return articleCallback;
    }

    @Provides
    public TextCallback providesTextCallback() {
        return articleCallback;
    }

    @Provides
    public TextToSpeechCallback providesTextToSpeechCallback() {
        return articleCallback;
    }

    @Provides
    @Singleton
    public VideoBlocksRenderer providesVideoBlocksRenderer(
            Context context,
            NetworkInfo networkInfo,
            SettingsProvider settingsProvider
    ) {
        // Singleton, so the renderer is built once per component from the NetworkInfo and
        // SettingsProvider bindings.
        return new VideoBlocksRenderer(context, networkInfo, settingsProvider);
    }

    @Provides
    public XandrAdProvider providesXandrAdProvider(
            @NonNull Context context,
            @NonNull ArticleConfiguration.Advertisement advertisement
    ) {
        return new XandrAdProvider(context, advertisement);
    }
}

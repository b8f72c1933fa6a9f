/*
 * Builds the article screen's configuration controller for Dagger from providers for threading,
 * image URLs, analytics, app, Piano, advertisement and view configuration, article mapping and
 * rendering, privacy, remote configuration, paywall handling and a context. create passes the
 * providers to the private constructor, which only stores them, so nothing is resolved until get
 * runs. get then calls newInstance, whose body is a single constructor call, so a caller holding
 * ready values can use newInstance alone and skip the factory. The Advertisement, OnetAnalytics
 * and PrivacyWrapper types also feed the advertisement and analytics controllers built by the
 * neighbouring factories.
 */
package pl.lordator.android.lib.apptemplate.configuration.component;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.apptemplate.AppTemplateApplication;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.internal.RemoteConfiguration;
import pl.lordator.android.lib.apptemplate.paywall.delegate.ArticlePaidContentDelegate;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;
import pl.lordator.android.lib.apptemplate.privacy.PrivacyWrapper;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ArticleDateMapper;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.configuration.RelatedDataRendererFactory;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.configuration.paywall.PaywallExecutorFactory;
import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper;
import pl.lordator.android.lib.article.presentation.view.component.MetaRendererFactory;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The factory holds only providers, never resolved values, so it can exist before any of the
 * controller's dependencies has been built.
 */
public final class ArticleConfigurationController_Factory implements Factory<ArticleConfigurationController> {

    /**
     * First argument of newInstance, resolved to the ThreadExecutor handed to the controller.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    /**
     * Second argument, resolved to the PostExecutionThread.
     */
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Third argument. This field is a provider of an ImageUrlProvider, and get passes the resolved
     * ImageUrlProvider rather than the field itself.
     */
    private final Provider<ImageUrlProvider> imageUrlProvider;

    /**
     * Fourth argument, of the same OnetAnalytics type that the analytics controller receives.
     */
    private final Provider<OnetAnalytics> onetAnalyticsProvider;

    /**
     * Fifth argument, supplying the AppConfiguration nested in
     * AppTemplateApplicationConfiguration.
     */
    private final Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider;

    /**
     * Sixth argument, resolved to the AppTemplateApplication.
     */
    private final Provider<AppTemplateApplication> appTemplateApplicationProvider;

    /**
     * Seventh argument, supplying the PianoConfiguration nested in
     * AppTemplateApplicationConfiguration.
     */
    private final Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider;

    /**
     * Eighth argument, of the same Advertisement configuration type that
     * AdvertisementConfigurationController_Factory resolves.
     */
    private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2;

    /**
     * Ninth argument, supplying the SponsoringBanner configuration.
     */
    private final Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider2;

    /**
     * Tenth argument, supplying the Social view configuration.
     */
    private final Provider<AppTemplateViewConfiguration.Social> socialProvider2;

    /**
     * Eleventh argument. This is a provider of a ViewOrderProvider, resolved once per get call.
     */
    private final Provider<ViewOrderProvider> viewOrderProvider;

    /**
     * Twelfth argument, resolved to the ListStyle.
     */
    private final Provider<ListStyle> listStyleProvider;

    /**
     * Thirteenth argument, resolved to the MetaRendererFactory.
     */
    private final Provider<MetaRendererFactory> metaRendererFactoryProvider;

    /**
     * Fourteenth argument, supplying the ArticleMapper nested in ArticleConfiguration.
     */
    private final Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider;

    /**
     * Fifteenth argument, resolved to the ArticleDateMapper.
     */
    private final Provider<ArticleDateMapper> articleDateMapperProvider;

    /**
     * Sixteenth argument, of the same PrivacyWrapper type that the analytics controller uses for
     * consent checks.
     */
    private final Provider<PrivacyWrapper> privacyWrapperProvider;

    /**
     * Seventeenth argument, resolved to the RemoteConfiguration.
     */
    private final Provider<RemoteConfiguration> remoteConfigurationProvider;

    /**
     * Eighteenth argument, resolved to the PaywallExecutorFactory.
     */
    private final Provider<PaywallExecutorFactory> paywallExecutorFactoryProvider;

    /**
     * Nineteenth argument, resolved to the ArticlePaidContentDelegate.
     */
    private final Provider<ArticlePaidContentDelegate> articlePaidContentDelegateProvider;

    /**
     * Twentieth argument, resolved to the ApptemplatePaywallDialog.
     */
    private final Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider;

    /**
     * Twenty-first argument, resolved to the CustomBlockModelMapper.
     */
    private final Provider<CustomBlockModelMapper> customBlockModelMapperProvider;

    private final Provider<CustomSectionViewProvider> customSectionViewProvider;

    private final Provider<RelatedDataRendererFactory> relatedDataRendererFactoryProvider;

    private final Provider<EvroLioDataManager> evroLioDataManagerProvider;

    /**
     * Twenty-fifth and last argument, resolved to the Context.
     */
    private final Provider<Context> contextProvider;

    /**
     * Every provider except the EvroLioDataManager one is resolved here, in the order the
     * controller constructor expects. A new dependency must go in at the same position in the
     * fields, the constructor, create(), newInstance() and this call, because arguments are
     * matched by position.
     */
    @Override
    public ArticleConfigurationController get() {
        // Each call resolves the providers again and makes a new controller, so whether
        // dependencies are shared between controllers depends only on how the providers were
        // bound.
        return newInstance(threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                imageUrlProvider.get(),
                onetAnalyticsProvider.get(),
                appConfigurationProvider.get(),
                appTemplateApplicationProvider.get(),
                pianoConfigurationProvider.get(),
                advertisementProvider2.get(),
                sponsoringBannerProvider2.get(),
                socialProvider2.get(),
                viewOrderProvider.get(),
                listStyleProvider.get(),
                metaRendererFactoryProvider.get(),
                articleMapperProvider.get(),
                articleDateMapperProvider.get(),
                privacyWrapperProvider.get(),
                remoteConfigurationProvider.get(),
                paywallExecutorFactoryProvider.get(),
                articlePaidContentDelegateProvider.get(),
                apptemplatePaywallDialogProvider.get(),
                customBlockModelMapperProvider.get(),
                customSectionViewProvider.get(),
                relatedDataRendererFactoryProvider.get(),
                evroLioDataManagerProvider,
                contextProvider.get());
    }

    /**
     * The constructor is private, so create is the only way to get a factory. It assigns the
     * providers and calls none of them.
     */
    private ArticleConfigurationController_Factory(Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider,
            Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
            Provider<AppTemplateApplication> appTemplateApplicationProvider,
            Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
            Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2,
            Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider2,
            Provider<AppTemplateViewConfiguration.Social> socialProvider2,
            Provider<ViewOrderProvider> viewOrderProvider,
            Provider<ListStyle> listStyleProvider,
            Provider<MetaRendererFactory> metaRendererFactoryProvider,
            Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider,
            Provider<ArticleDateMapper> articleDateMapperProvider,
            Provider<PrivacyWrapper> privacyWrapperProvider,
            Provider<RemoteConfiguration> remoteConfigurationProvider,
            Provider<PaywallExecutorFactory> paywallExecutorFactoryProvider,
            Provider<ArticlePaidContentDelegate> articlePaidContentDelegateProvider,
            Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider,
            Provider<CustomBlockModelMapper> customBlockModelMapperProvider,
            Provider<CustomSectionViewProvider> customSectionViewProvider,
            Provider<RelatedDataRendererFactory> relatedDataRendererFactoryProvider,
            Provider<EvroLioDataManager> evroLioDataManagerProvider,
            Provider<Context> contextProvider) {
        // Only assignments happen here, so any problem in building a dependency shows up later,
        // when get resolves the providers.
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.imageUrlProvider = imageUrlProvider;
        this.onetAnalyticsProvider = onetAnalyticsProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.appTemplateApplicationProvider = appTemplateApplicationProvider;
        this.pianoConfigurationProvider = pianoConfigurationProvider;
        this.advertisementProvider2 = advertisementProvider2;
        this.sponsoringBannerProvider2 = sponsoringBannerProvider2;
        this.socialProvider2 = socialProvider2;
        this.viewOrderProvider = viewOrderProvider;
        this.listStyleProvider = listStyleProvider;
        this.metaRendererFactoryProvider = metaRendererFactoryProvider;
        this.articleMapperProvider = articleMapperProvider;
        this.articleDateMapperProvider = articleDateMapperProvider;
        this.privacyWrapperProvider = privacyWrapperProvider;
        this.remoteConfigurationProvider = remoteConfigurationProvider;
        this.paywallExecutorFactoryProvider = paywallExecutorFactoryProvider;
        this.articlePaidContentDelegateProvider = articlePaidContentDelegateProvider;
        this.apptemplatePaywallDialogProvider = apptemplatePaywallDialogProvider;
        this.customBlockModelMapperProvider = customBlockModelMapperProvider;
        this.customSectionViewProvider = customSectionViewProvider;
        this.relatedDataRendererFactoryProvider = relatedDataRendererFactoryProvider;
        this.evroLioDataManagerProvider = evroLioDataManagerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that passes all twenty-five providers unchanged and in the same order to
     * the private constructor. The factory it returns can serve any number of get calls.
     */
    public static ArticleConfigurationController_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider,
            Provider<ImageUrlProvider> imageUrlProvider,
            Provider<OnetAnalytics> onetAnalyticsProvider,
            Provider<AppTemplateApplicationConfiguration.AppConfiguration> appConfigurationProvider,
            Provider<AppTemplateApplication> appTemplateApplicationProvider,
            Provider<AppTemplateApplicationConfiguration.PianoConfiguration> pianoConfigurationProvider,
            Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider2,
            Provider<AppTemplateAdvertisementConfiguration.SponsoringBanner> sponsoringBannerProvider2,
            Provider<AppTemplateViewConfiguration.Social> socialProvider2,
            Provider<ViewOrderProvider> viewOrderProvider,
            Provider<ListStyle> listStyleProvider,
            Provider<MetaRendererFactory> metaRendererFactoryProvider,
            Provider<ArticleConfiguration.ArticleMapper> articleMapperProvider,
            Provider<ArticleDateMapper> articleDateMapperProvider,
            Provider<PrivacyWrapper> privacyWrapperProvider,
            Provider<RemoteConfiguration> remoteConfigurationProvider,
            Provider<PaywallExecutorFactory> paywallExecutorFactoryProvider,
            Provider<ArticlePaidContentDelegate> articlePaidContentDelegateProvider,
            Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider,
            Provider<CustomBlockModelMapper> customBlockModelMapperProvider,
            Provider<CustomSectionViewProvider> customSectionViewProvider,
            Provider<RelatedDataRendererFactory> relatedDataRendererFactoryProvider,
            Provider<EvroLioDataManager> evroLioDataManagerProvider,
            Provider<Context> contextProvider) {
        // The provider types here all differ, so passing two providers in swapped positions is
        // rejected at compile time rather than silently mixing up dependencies.
        return new ArticleConfigurationController_Factory(threadExecutorProvider, postExecutionThreadProvider,
                imageUrlProvider, onetAnalyticsProvider, appConfigurationProvider, appTemplateApplicationProvider,
                pianoConfigurationProvider, advertisementProvider2, sponsoringBannerProvider2, socialProvider2,
                viewOrderProvider, listStyleProvider, metaRendererFactoryProvider, articleMapperProvider,
                articleDateMapperProvider, privacyWrapperProvider, remoteConfigurationProvider,
                paywallExecutorFactoryProvider, articlePaidContentDelegateProvider, apptemplatePaywallDialogProvider,
                customBlockModelMapperProvider, customSectionViewProvider, relatedDataRendererFactoryProvider,
                evroLioDataManagerProvider, contextProvider);
    }

    public static ArticleConfigurationController newInstance(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread, ImageUrlProvider imageUrlProvider,
            OnetAnalytics onetAnalytics,
            AppTemplateApplicationConfiguration.AppConfiguration appConfiguration,
            AppTemplateApplication appTemplateApplication,
            AppTemplateApplicationConfiguration.PianoConfiguration pianoConfiguration,
            AppTemplateAdvertisementConfiguration.Advertisement advertisement,
            AppTemplateAdvertisementConfiguration.SponsoringBanner sponsoringBanner,
            AppTemplateViewConfiguration.Social social,
            ViewOrderProvider viewOrderProvider,
            ListStyle listStyle,
            MetaRendererFactory metaRendererFactory,
            ArticleConfiguration.ArticleMapper articleMapper,
            ArticleDateMapper articleDateMapper,
            PrivacyWrapper privacyWrapper,
            RemoteConfiguration remoteConfiguration,
            PaywallExecutorFactory paywallExecutorFactory,
            ArticlePaidContentDelegate articlePaidContentDelegate,
            ApptemplatePaywallDialog apptemplatePaywallDialog,
            CustomBlockModelMapper customBlockModelMapper,
            @Nullable CustomSectionViewProvider provideCustomSectionView,
            @Nullable RelatedDataRendererFactory relatedDataRendererFactory,
            @Nullable javax.inject.Provider<EvroLioDataManager> evroLioDataManagerProvider,
            Context context) {
        // Forwards all twenty-five values to the controller constructor in the order received, and
        // provideCustomSectionView fills the slot that the customSectionViewProvider field fed.
        return new ArticleConfigurationController(threadExecutor, postExecutionThread, imageUrlProvider, onetAnalytics,
                appConfiguration, appTemplateApplication, pianoConfiguration, advertisement, sponsoringBanner, social,
                viewOrderProvider, listStyle, metaRendererFactory, articleMapper, articleDateMapper, privacyWrapper,
                remoteConfiguration, paywallExecutorFactory, articlePaidContentDelegate, apptemplatePaywallDialog,
                customBlockModelMapper, provideCustomSectionView, relatedDataRendererFactory,
                evroLioDataManagerProvider, context);
    }
}

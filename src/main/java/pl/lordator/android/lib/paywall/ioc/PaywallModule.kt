/*
 * Dagger module that binds the paywall's interfaces to their implementations and builds objects
 * whose constructors need explicit arguments, such as a header string taken from the Context or a
 * logging level. Methods marked @Singleton give one shared instance per component; unmarked ones
 * build a new object for each injection. The graph runs from preferences and interceptors through
 * the API wrappers and use cases to StateInfo, and ends in the single Paywall.
 */
package pl.lordator.android.lib.paywall.ioc

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import pl.lordator.android.lib.paywall.Paywall
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.analytics.FacebookAnalytics
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics
import pl.lordator.android.lib.paywall.bundle.BundleApiClient
import pl.lordator.android.lib.paywall.composer.ComposerManager
import pl.lordator.android.lib.paywall.composer.domain.CallComposerWithOfflineUseCase
import pl.lordator.android.lib.paywall.composer.repository.ComposerWithOffline
import pl.lordator.android.lib.paywall.composer.repository.PianoComposerWithOffline
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient
import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepository
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepositoryManager
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApi
import pl.lordator.android.lib.paywall.devicelimit.api.DeviceLimitApiClient
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher
import pl.lordator.android.lib.paywall.interceptor.AccountSidInterceptor
import pl.lordator.android.lib.paywall.interceptor.AuthHeaderInterceptor
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory
import pl.lordator.android.lib.paywall.interceptor.QueryParametersInterceptor
import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.preferences.CachedPreferences
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.preferences.internal.SubscriptionResultPreferences
import pl.lordator.android.lib.paywall.price.BillingClientHelper
import pl.lordator.android.lib.paywall.price.PlayBillingClientHelper
import pl.lordator.android.lib.paywall.price.StateInfo
import pl.lordator.android.lib.paywall.price.repository.IntroductoryParametersUpdater
import pl.lordator.android.lib.paywall.subscription.piano.api.PianoSubscriptionStatusApiClient
import pl.lordator.android.lib.paywall.subscription.piano.api.SubscriptionStatusApiClient
import pl.lordator.android.lib.paywall.subscription.piano.repository.GetPianoSubscriptionStatusUseCase
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionBuyer
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo
import pl.lordator.android.lib.paywall.subscription.play.SubscriptionBuyer
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer
import pl.lordator.android.lib.paywall.subscription.play.repository.BuySubscriptionUseCase
import pl.lordator.android.lib.paywall.subscription.play.repository.GetPlaySubscriptionStatusUseCase
import pl.lordator.android.lib.paywall.subscription.play.repository.PlaySubscriptionStateRepository
import pl.lordator.android.lib.paywall.subscription.play.repository.SubscriptionStateRepository
import pl.lordator.android.lib.paywall.term.api.TermsApiClient
import pl.lordator.android.lib.paywall.term.domain.GetTermsUseCase
import pl.lordator.android.lib.paywall.term.domain.PianoTermLogger
import pl.lordator.android.lib.paywall.term.domain.SendLogUseCase
import pl.lordator.android.lib.paywall.term.domain.TermLogger
import pl.lordator.android.lib.paywall.term.repository.TermsRepository
import pl.lordator.android.lib.paywall.term.repository.TermsRepositoryData
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import pl.lordator.android.lib.user.agent.UserAgentInfo
import pl.lordator.android.lib.user.agent.UserAgentInterceptor

/**
 * Binds the paywall's parts together. The method names keep the "$paywall_release" suffix that the
 * factories in this package call.
 */
@Module
class PaywallModule {

    /**
     * Scoped, so every consumer of PaywallPreferences here, including the analytics, the device
     * limit client, StateInfo and the composer wrapper, works with one CachedPreferences instance.
     */
    @Provides
    @Singleton
    @JvmName("providesPaywallPreferences\$paywall_release")
    internal fun providesPaywallPreferences(
        context: Context,
        pianoConfiguration: PaywallConfiguration,
        subscriptionResultPreferences: SubscriptionResultPreferences
    ): PaywallPreferences = CachedPreferences(context, pianoConfiguration, subscriptionResultPreferences)

    /**
     * Scoped, so the preferences above and any other consumer receive the same
     * SubscriptionResultPreferences.
     */
    @Provides
    @Singleton
    @JvmName("providesConversionPreferences\$paywall_release")
    internal fun providesConversionPreferences(context: Context): SubscriptionResultPreferences =
        SubscriptionResultPreferences(context)

    /**
     * The header value is computed from the Context once, when the singleton is first built, and
     * then stays fixed for the component's lifetime.
     */
    @Provides
    @Singleton
    @JvmName("providesUserAgentInterceptor\$paywall_release")
    internal fun providesUserAgentInterceptor(context: Context): UserAgentInterceptor =
        UserAgentInterceptor(UserAgentInfo.getInterceptorHeader(context))

    /**
     * BASIC keeps header values out of the log, including the authorization header and the account
     * session id.
     */
    @Provides
    @Singleton
    @JvmName("providesHttpLoggingInterceptor\$paywall_release")
    internal fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    @JvmName("providesInterceptorFactory\$paywall_release")
    internal fun providesInterceptorFactory(
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        authHeaderInterceptor: AuthHeaderInterceptor,
        queryParametersInterceptor: QueryParametersInterceptor,
        accountSidInterceptor: AccountSidInterceptor
    ): InterceptorFactory = InterceptorFactory(
        userAgentInterceptor,
        httpLoggingInterceptor,
        authHeaderInterceptor,
        queryParametersInterceptor,
        accountSidInterceptor
    )

    /**
     * Scoped, so every holder shares one API wrapper built on the shared interceptor factory.
     */
    @Provides
    @Singleton
    @JvmName("providesPianoApi\$paywall_release")
    internal fun providesPianoApi(pianoConfiguration: PaywallConfiguration, interceptors: InterceptorFactory): PianoApi =
        PianoApi(pianoConfiguration, interceptors)

    /**
     * Provided as a singleton so that a currency set through setCurrency is seen by every class
     * that later sends a purchase event through this object.
     */
    @Provides
    @Singleton
    @JvmName("providesPaywallAnalytics\$paywall_release")
    internal fun providesPaywallAnalytics(
        pianoConfiguration: PaywallConfiguration,
        paywallPreferences: PaywallPreferences
    ): PaidEventAnalytics = PaidEventAnalytics(pianoConfiguration, paywallPreferences)

    /**
     * Unscoped: each injection builds a new TermsRepositoryData over the two clients.
     */
    @Provides
    @JvmName("providesTermsRepository\$paywall_release")
    internal fun providesTermsRepository(termsApiClient: TermsApiClient, bundleApiClient: BundleApiClient): TermsRepository =
        TermsRepositoryData(termsApiClient, bundleApiClient)

    /**
     * Unscoped, so each holder gets its own use case over a fresh repository from the method
     * above.
     */
    @Provides
    @JvmName("providesGetTermsUseCase\$paywall_release")
    internal fun providesGetTermsUseCase(termsRepository: TermsRepository, threadExecutor: ThreadExecutor): GetTermsUseCase =
        GetTermsUseCase(termsRepository, threadExecutor)

    /**
     * The parameter is the billingclient package's BillingClientHelper, written out in full
     * because the return type has the same simple name; this wraps it in the price package's
     * helper. Unscoped.
     */
    @Provides
    @JvmName("providesPriceUpdater\$paywall_release")
    internal fun providesPriceUpdater(
        billingClientHelper: pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper
    ): BillingClientHelper = PlayBillingClientHelper(billingClientHelper)

    /**
     * Built on the wrapped helper from the method above; a new updater for each injection.
     */
    @Provides
    @JvmName("providesUpdatePriceUseCase\$paywall_release")
    internal fun providesUpdatePriceUseCase(
        billingClientHelper: BillingClientHelper,
        threadExecutor: ThreadExecutor
    ): IntroductoryParametersUpdater = IntroductoryParametersUpdater(billingClientHelper, threadExecutor)

    /**
     * Scoped; it shares the interceptor factory with the other API wrappers.
     */
    @Provides
    @Singleton
    @JvmName("providesReplaceUserApi\$paywall_release")
    internal fun providesReplaceUserApi(pianoConfiguration: PaywallConfiguration, interceptors: InterceptorFactory): ReplaceUserApi =
        ReplaceUserApi(pianoConfiguration, interceptors)

    /**
     * Unscoped, so each injection gets a new ConversionRepositoryManager; its preferences and
     * analytics are the shared singletons, so stored state and the currency still live in one
     * place.
     */
    @Provides
    @JvmName("providesConversionRepository\$paywall_release")
    internal fun providesConversionRepository(
        conversionApiClient: ConversionApiClient,
        playAccessVerifier: PlayAccessVerifier,
        replaceUserApi: ReplaceUserApi,
        account: PaywallAccount,
        configuration: PaywallConfiguration,
        preferences: PaywallPreferences,
        paidEventAnalytics: PaidEventAnalytics
    ): ConversionRepository = ConversionRepositoryManager(
        conversionApiClient,
        playAccessVerifier,
        replaceUserApi,
        account,
        configuration,
        preferences,
        paidEventAnalytics
    )

    /**
     * Scoped, so the status use case below and any other holder read from one repository built
     * over PlaySubscriptionInfo.
     */
    @Provides
    @Singleton
    @JvmName("providesSubscriptionStateRepository\$paywall_release")
    internal fun providesSubscriptionStateRepository(playSubscriptionInfo: PlaySubscriptionInfo): SubscriptionStateRepository =
        PlaySubscriptionStateRepository(playSubscriptionInfo)

    /**
     * Scoped; it wraps the shared state repository from the method above.
     */
    @Provides
    @Singleton
    @JvmName("providesGetPlaySubscriptionStatusUseCase\$paywall_release")
    internal fun providesGetPlaySubscriptionStatusUseCase(
        subscriptionStateRepository: SubscriptionStateRepository
    ): GetPlaySubscriptionStatusUseCase = GetPlaySubscriptionStatusUseCase(subscriptionStateRepository)

    /**
     * Binds the status client interface to the implementation that calls through the shared
     * PianoApi with the account and configuration.
     */
    @Provides
    @Singleton
    @JvmName("providesSubscriptionStatusApiClient\$paywall_release")
    internal fun providesSubscriptionStatusApiClient(
        apiInvoker: PianoApi,
        account: PaywallAccount,
        configuration: PaywallConfiguration
    ): SubscriptionStatusApiClient = PianoSubscriptionStatusApiClient(apiInvoker, account, configuration)

    /**
     * Scoped; wraps the status client from the method above together with the thread executor.
     */
    @Provides
    @Singleton
    @JvmName("providesGetPianoSubscriptionStatusUseCase\$paywall_release")
    internal fun providesGetPianoSubscriptionStatusUseCase(
        subscriptionPianoRepository: SubscriptionStatusApiClient,
        threadExecutor: ThreadExecutor
    ): GetPianoSubscriptionStatusUseCase = GetPianoSubscriptionStatusUseCase(subscriptionPianoRepository, threadExecutor)

    /**
     * Scoped; the device limit wrapper also shares the interceptor factory.
     */
    @Provides
    @Singleton
    @JvmName("providesDeviceLimitApi\$paywall_release")
    internal fun providesDeviceLimitApi(pianoConfiguration: PaywallConfiguration, interceptorFactory: InterceptorFactory): DeviceLimitApi =
        DeviceLimitApi(pianoConfiguration, interceptorFactory)

    /**
     * Scoped client that combines the device limit wrapper with the Context, the account, the
     * configuration and the shared preferences.
     */
    @Provides
    @Singleton
    @JvmName("providesDeviceLimitApiClient\$paywall_release")
    internal fun providesDeviceLimitApiClient(
        context: Context,
        apiInvoker: DeviceLimitApi,
        configuration: PaywallConfiguration,
        account: PaywallAccount,
        preferences: PaywallPreferences
    ): DeviceLimitApiClient = DeviceLimitApiClient(context, apiInvoker, configuration, account, preferences)

    /**
     * The constructor's argument order differs from this method's parameter order: preferences
     * goes second and the second status use case third. Any change here has to follow StateInfo's
     * constructor, not this list.
     */
    @Provides
    @Singleton
    @JvmName("providesStateInfo\$paywall_release")
    internal fun providesStateInfo(
        getPlaySubscriptionStatusUseCase: GetPlaySubscriptionStatusUseCase,
        getPianoSubscriptionStatusUseCase: GetPianoSubscriptionStatusUseCase,
        account: PaywallAccount,
        paywallPreferences: PaywallPreferences,
        pianoConfiguration: PaywallConfiguration,
        termsAndPricesFetcher: TermsAndPricesFetcher,
        firebaseUserPropertyManager: FirebaseUserPropertyManager,
        deviceLimitApiClient: DeviceLimitApiClient,
        composerManager: ComposerManager
    ): StateInfo = StateInfo(
        getPlaySubscriptionStatusUseCase,
        paywallPreferences,
        getPianoSubscriptionStatusUseCase,
        account,
        pianoConfiguration,
        termsAndPricesFetcher,
        firebaseUserPropertyManager,
        deviceLimitApiClient,
        composerManager
    )

    /**
     * Scoped; binds TermLogger to the implementation that writes through the conversion logger
     * client.
     */
    @Provides
    @Singleton
    @JvmName("providesTermLogger\$paywall_release")
    internal fun providesTermLogger(conversionLoggerApiClient: ConversionLoggerApiClient): TermLogger =
        PianoTermLogger(conversionLoggerApiClient)

    /**
     * Scoped; the use case combines the logger, the thread executor and the configuration.
     */
    @Provides
    @Singleton
    @JvmName("providesSendLogUseCase\$paywall_release")
    internal fun providesSendLogUseCase(
        termLogger: TermLogger,
        threadExecutor: ThreadExecutor,
        pianoConfiguration: PaywallConfiguration
    ): SendLogUseCase = SendLogUseCase(termLogger, threadExecutor, pianoConfiguration)

    /**
     * Scoped, so the buyer and the Paywall share one FacebookAnalytics instance.
     */
    @Provides
    @Singleton
    @JvmName("providesFacebookAnalytics\$paywall_release")
    internal fun providesFacebookAnalytics(context: Context, pianoConfiguration: PaywallConfiguration): FacebookAnalytics =
        FacebookAnalytics(context, pianoConfiguration)

    /**
     * Unscoped; each new buyer still receives the singleton StateInfo and analytics, so all buyers
     * read and report through the same objects.
     */
    @Provides
    @JvmName("providesSubscriptionBuyer\$paywall_release")
    internal fun providesSubscriptionBuyer(
        billingClientBuyer: BillingClientBuyer,
        stateInfo: StateInfo,
        facebookAnalytics: FacebookAnalytics
    ): SubscriptionBuyer = PlaySubscriptionBuyer(billingClientBuyer, stateInfo, facebookAnalytics)

    /**
     * A new use case for each injection, built over a new buyer from the method above.
     */
    @Provides
    @JvmName("providesBuySubscriptionUseCase\$paywall_release")
    internal fun providesBuySubscriptionUseCase(
        subscriptionRepository: SubscriptionBuyer,
        threadExecutor: ThreadExecutor
    ): BuySubscriptionUseCase = BuySubscriptionUseCase(subscriptionRepository, threadExecutor)

    /**
     * Unscoped; each instance combines the singleton composer manager, preferences and StateInfo
     * with the Context and the account.
     */
    @Provides
    @JvmName("providesComposerWithOffline\$paywall_release")
    internal fun providesComposerWithOffline(
        composerManager: ComposerManager,
        paywallPreferences: PaywallPreferences,
        stateInfo: StateInfo,
        context: Context,
        account: PaywallAccount
    ): ComposerWithOffline = PianoComposerWithOffline(composerManager, paywallPreferences, stateInfo, context, account)

    /**
     * A new use case for each injection, built over a new composer wrapper from the method above.
     */
    @Provides
    @JvmName("providesCallComposerWithOfflineUseCase\$paywall_release")
    internal fun providesCallComposerWithOfflineUseCase(
        composerRepository: ComposerWithOffline,
        threadExecutor: ThreadExecutor
    ): CallComposerWithOfflineUseCase = CallComposerWithOfflineUseCase(composerRepository, threadExecutor)

    /**
     * The only Paywall in the component; the argument named executor is the ComposerManager. The
     * use cases passed in are unscoped, so this Paywall keeps its own instances of them for its
     * whole lifetime.
     */
    @Provides
    @Singleton
    @JvmName("providesPaywall\$paywall_release")
    internal fun providesPaywall(
        stateInfo: StateInfo,
        buySubscriptionUseCase: BuySubscriptionUseCase,
        composerWithOfflineUseCase: CallComposerWithOfflineUseCase,
        executor: ComposerManager,
        facebookAnalytics: FacebookAnalytics,
        pianoConfiguration: PaywallConfiguration
    ): Paywall = Paywall(
        stateInfo,
        buySubscriptionUseCase,
        composerWithOfflineUseCase,
        executor,
        facebookAnalytics,
        pianoConfiguration
    )
}

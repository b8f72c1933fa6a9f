/*
 * Assembles the paywall's object graph by hand from Dagger factories and providers, starting from
 * three given instances (context, configuration, account) and one background executor. Every field
 * is a provider built only from providers declared above it, so Kotlin's top-to-bottom property
 * initialization is what keeps the wiring valid. Providers wrapped in DoubleCheck hold one
 * instance for the life of the graph, and several are shared widely: the billing connection, the
 * preferences, the interceptor set, the state info and the composer manager. Tests read the
 * finished Paywall and its preferences through two getters, and awaitMain lets them pump the main
 * looper while background work finishes.
 */
package pl.lordator.android.lib.paywall

import android.content.Context
import android.os.Looper
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.lib.paywall.analytics.FirebaseUserPropertyManager_Factory
import pl.lordator.android.lib.paywall.bundle.BundleApiClient_Factory
import pl.lordator.android.lib.paywall.composer.ComposerManager_Factory
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient_Factory
import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient_Factory
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher_Factory
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesProvider_Factory
import pl.lordator.android.lib.paywall.interceptor.AccountSidInterceptor_Factory
import pl.lordator.android.lib.paywall.interceptor.AuthHeaderInterceptor_Factory
import pl.lordator.android.lib.paywall.interceptor.QueryParametersInterceptor_Factory
import pl.lordator.android.lib.paywall.ioc.PaywallModule
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesConversionRepository$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesPaywall$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesPianoApi$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesStateInfo$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesTermLogger$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesTermsRepository$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.ioc.`PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory`
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper_Factory
import pl.lordator.android.lib.paywall.price.helper.PriceUrlAdder_Factory
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier_Factory
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo_Factory
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientBuyer_Factory
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientConnection_Factory
import pl.lordator.android.lib.paywall.subscription.play.client.BillingClientPurchaseAcknowledge_Factory
import pl.lordator.android.lib.paywall.subscription.play.logger.BuySubscriptionLogger_Factory
import pl.lordator.android.lib.paywall.term.api.TermsApiClient_Factory
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor

/**
 * The paywall's part of the app's component (app/di/AppComponentImpl), wired through the same
 * factories in the same way; the app's context, configuration and account are given.
 */
class PaywallGraph(context: Context, configuration: PaywallConfiguration, account: PaywallAccount) {
    /**
     * One module instance serves every module factory below, and each factory calls its provides
     * method on it.
     */
    private val module = PaywallModule()
    /**
     * InstanceFactory returns the very instance it was created with on every get(), so all
     * consumers share this one context, configuration and account.
     */
    private val contextProvider = InstanceFactory.create(context)
    private val configurationProvider = InstanceFactory.create(configuration)
    private val accountProvider = InstanceFactory.create(account)
    /**
     * A single background thread, so work given to the ThreadExecutor below runs one job at a
     * time, in submission order, off the test's thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Adapts the JDK executor to the toolkit's ThreadExecutor by forwarding each Runnable to
     * execute.
     */
    private val threadExecutorProvider = InstanceFactory.create<ThreadExecutor>(ThreadExecutor { executor.execute(it) })

    /**
     * DoubleCheck holds one billing connection, which the price helper, the access verifier, the
     * Play subscription info and the buyer below all receive.
     */
    private val billingClientConnectionProvider = DoubleCheck.provider(BillingClientConnection_Factory.create(contextProvider))
    /**
     * The preferences are built from the context, the configuration and conversion preferences
     * that are also held once. This provider is handed to the fetcher, analytics, conversion,
     * composer, state info and buyer, so they all get the same preferences object.
     */
    private val paywallPreferencesProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesPaywallPreferences$paywall_releaseFactory`.create(
            module, contextProvider, configurationProvider,
            DoubleCheck.provider(`PaywallModule_ProvidesConversionPreferences$paywall_releaseFactory`.create(module, contextProvider))
        )
    )
    /**
     * Builds one interceptor set from the user agent, HTTP logging, auth header, query parameter
     * and account sid interceptors. The Piano API, the replace-user API and the device limit API
     * all take this same set.
     */
    private val interceptorProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory`.create(
            module,
            DoubleCheck.provider(`PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory`.create(module, contextProvider)),
            DoubleCheck.provider(`PaywallModule_ProvidesHttpLoggingInterceptor$paywall_releaseFactory`.create(module)),
            AuthHeaderInterceptor_Factory.create(configurationProvider),
            QueryParametersInterceptor_Factory.create(configurationProvider),
            AccountSidInterceptor_Factory.create(accountProvider)
        )
    )
    /**
     * One Piano API client over the configured host and the shared interceptors; the terms,
     * bundle, conversion, conversion logger and subscription status clients all go through it.
     */
    private val pianoApiProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesPianoApi$paywall_releaseFactory`.create(module, configurationProvider, interceptorProvider)
    )
    /**
     * Held once, so the fetcher and the conversion client get the same terms-and-prices instance.
     */
    private val termsAndPricesProvider = DoubleCheck.provider(
        TermsAndPricesProvider_Factory.create(paywallPreferencesProvider, configurationProvider)
    )
    /**
     * One analytics instance, passed on to the conversion client, the conversion repository, the
     * composer manager and the buyer.
     */
    private val analyticsProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesPaywallAnalytics$paywall_releaseFactory`.create(module, configurationProvider, paywallPreferencesProvider)
    )
    /**
     * The fetcher is not wrapped in DoubleCheck, so each get() goes back to the factory rather
     * than returning one shared fetcher. It combines a terms use case (terms and bundle clients on
     * the Piano API) and a price update use case (Play Billing through the shared connection),
     * both running on the background executor.
     */
    private val termsAndPricesFetcherProvider = TermsAndPricesFetcher_Factory.create(
        `PaywallModule_ProvidesGetTermsUseCase$paywall_releaseFactory`.create(
            module,
            `PaywallModule_ProvidesTermsRepository$paywall_releaseFactory`.create(
                module, TermsApiClient_Factory.create(pianoApiProvider), BundleApiClient_Factory.create(pianoApiProvider)
            ),
            threadExecutorProvider
        ),
        `PaywallModule_ProvidesUpdatePriceUseCase$paywall_releaseFactory`.create(
            module,
            `PaywallModule_ProvidesPriceUpdater$paywall_releaseFactory`.create(
                module, BillingClientHelper_Factory.create(billingClientConnectionProvider, paywallPreferencesProvider)
            ),
            threadExecutorProvider
        ),
        paywallPreferencesProvider,
        termsAndPricesProvider,
        configurationProvider
    )
    /**
     * Also unscoped. It reads the billing connection, the preferences and the fetcher, and is
     * handed to the conversion repository and the composer manager.
     */
    private val playAccessVerifierProvider = PlayAccessVerifier_Factory.create(
        billingClientConnectionProvider, paywallPreferencesProvider, termsAndPricesFetcherProvider
    )
    /**
     * Unscoped repository that joins the conversion client, the access verifier and a replace-user
     * API held once on the shared interceptors; the Play subscription info below receives it.
     */
    private val conversionRepositoryProvider = `PaywallModule_ProvidesConversionRepository$paywall_releaseFactory`.create(
        module,
        ConversionApiClient_Factory.create(pianoApiProvider, paywallPreferencesProvider, termsAndPricesProvider, analyticsProvider),
        playAccessVerifierProvider,
        DoubleCheck.provider(`PaywallModule_ProvidesReplaceUserApi$paywall_releaseFactory`.create(module, configurationProvider, interceptorProvider)),
        accountProvider,
        configurationProvider,
        paywallPreferencesProvider,
        analyticsProvider
    )
    /**
     * One composer manager, shared by the state info, the composer-with-offline wrapper and the
     * paywall itself; PriceUrlAdder is built from the preferences alone.
     */
    private val composerManagerProvider = DoubleCheck.provider(
        ComposerManager_Factory.create(
            contextProvider, configurationProvider, playAccessVerifierProvider, accountProvider,
            PriceUrlAdder_Factory.create(paywallPreferencesProvider), termsAndPricesFetcherProvider,
            paywallPreferencesProvider, analyticsProvider
        )
    )
    /**
     * The state info gathers two status sources: Play, through a held subscription state
     * repository, and Piano, through a held status API client on the background executor. It also
     * takes the fetcher, Firebase user properties, the device limit client and the composer
     * manager, and is held once and reused by the subscription buyer, the composer-with-offline
     * wrapper and the paywall.
     */
    private val stateInfoProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesStateInfo$paywall_releaseFactory`.create(
            module,
            DoubleCheck.provider(
                `PaywallModule_ProvidesGetPlaySubscriptionStatusUseCase$paywall_releaseFactory`.create(
                    module,
                    DoubleCheck.provider(
                        `PaywallModule_ProvidesSubscriptionStateRepository$paywall_releaseFactory`.create(
                            module,
                            PlaySubscriptionInfo_Factory.create(
                                billingClientConnectionProvider, paywallPreferencesProvider,
                                BillingClientPurchaseAcknowledge_Factory.create(), accountProvider, conversionRepositoryProvider
                            )
                        )
                    )
                )
            ),
            DoubleCheck.provider(
                `PaywallModule_ProvidesGetPianoSubscriptionStatusUseCase$paywall_releaseFactory`.create(
                    module,
                    DoubleCheck.provider(
                        `PaywallModule_ProvidesSubscriptionStatusApiClient$paywall_releaseFactory`.create(
                            module, pianoApiProvider, accountProvider, configurationProvider
                        )
                    ),
                    threadExecutorProvider
                )
            ),
            accountProvider,
            paywallPreferencesProvider,
            configurationProvider,
            termsAndPricesFetcherProvider,
            FirebaseUserPropertyManager_Factory.create(contextProvider, accountProvider, configurationProvider, paywallPreferencesProvider),
            DoubleCheck.provider(
                `PaywallModule_ProvidesDeviceLimitApiClient$paywall_releaseFactory`.create(
                    module,
                    contextProvider,
                    DoubleCheck.provider(`PaywallModule_ProvidesDeviceLimitApi$paywall_releaseFactory`.create(module, configurationProvider, interceptorProvider)),
                    configurationProvider,
                    accountProvider,
                    paywallPreferencesProvider
                )
            ),
            composerManagerProvider
        )
    )
    /**
     * Unscoped buyer on the shared billing connection. Its logger sends through a held send-log
     * use case whose term logger uses the conversion logger client on the Piano API.
     */
    private val billingClientBuyerProvider = BillingClientBuyer_Factory.create(
        billingClientConnectionProvider,
        BuySubscriptionLogger_Factory.create(
            DoubleCheck.provider(
                `PaywallModule_ProvidesSendLogUseCase$paywall_releaseFactory`.create(
                    module,
                    DoubleCheck.provider(
                        `PaywallModule_ProvidesTermLogger$paywall_releaseFactory`.create(module, ConversionLoggerApiClient_Factory.create(pianoApiProvider))
                    ),
                    threadExecutorProvider,
                    configurationProvider
                )
            )
        ),
        configurationProvider,
        analyticsProvider,
        paywallPreferencesProvider
    )
    /**
     * Held once, so the subscription buyer and the paywall share one instance of these analytics.
     */
    private val facebookAnalyticsProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesFacebookAnalytics$paywall_releaseFactory`.create(module, contextProvider, configurationProvider)
    )
    /**
     * The root of the graph: the paywall is built from the state info, a buy use case and a
     * composer-with-offline use case (both on the background executor), the composer manager, the
     * second analytics instance and the configuration. DoubleCheck makes every read of paywall
     * below return this same object.
     */
    private val paywallProvider = DoubleCheck.provider(
        `PaywallModule_ProvidesPaywall$paywall_releaseFactory`.create(
            module,
            stateInfoProvider,
            `PaywallModule_ProvidesBuySubscriptionUseCase$paywall_releaseFactory`.create(
                module,
                `PaywallModule_ProvidesSubscriptionBuyer$paywall_releaseFactory`.create(
                    module, billingClientBuyerProvider, stateInfoProvider, facebookAnalyticsProvider
                ),
                threadExecutorProvider
            ),
            `PaywallModule_ProvidesCallComposerWithOfflineUseCase$paywall_releaseFactory`.create(
                module,
                `PaywallModule_ProvidesComposerWithOffline$paywall_releaseFactory`.create(
                    module, composerManagerProvider, paywallPreferencesProvider, stateInfoProvider, contextProvider, accountProvider
                ),
                threadExecutorProvider
            ),
            composerManagerProvider,
            facebookAnalyticsProvider,
            configurationProvider
        )
    )

    /**
     * The first read builds the whole chain of held instances behind the paywall, and later reads
     * return the same paywall.
     */
    val paywall: Paywall get() = paywallProvider.get()
    /**
     * The same preferences instance the paywall's parts were given, so a test reads exactly what
     * the paywall stored.
     */
    val preferences: PaywallPreferences get() = paywallPreferencesProvider.get()

    companion object {
        /**
         * Runs the main looper until [done] holds, as the app's main thread would.
         */
        fun awaitMain(timeoutMillis: Long = 10_000, done: () -> Boolean) {
            // The deadline is fixed once. With the default 10_000 ms, the loop gets roughly 500
            // passes of a 20 ms sleep plus idling before it gives up.
            val end = System.currentTimeMillis() + timeoutMillis
            // done is checked first, so a condition that already holds returns at once without
            // running the looper.
            while (!done()) {
                // Once the deadline has passed, this throws IllegalStateException with "timed
                // out", even if the next idle would have satisfied done.
                check(System.currentTimeMillis() < end) { "timed out" }
                // Robolectric's shadow runs the tasks now due on the main looper. Without this,
                // work posted to the main thread would not run while the test thread is busy
                // waiting here.
                shadowOf(Looper.getMainLooper()).idle()
                // Gives the background executor and network calls time to progress between passes.
                Thread.sleep(20)
            }
        }
    }
}

/**
 * The app's account as the paywall sees it (ApplicationModule.providesPaywallAccount).
 */
fun paywallAccount(userId: Long = 0, email: String? = null) = object : PaywallAccount {
    // User id 0, the default, means logged out; any other id is a logged-in reader.
    override fun isLogged() = userId != 0L
    override fun getUserId() = userId
    override fun getEmail() = email
    // A token exists only for a logged-in user: paywallAccount(7) gives "token-7", and the default
    // account gives null.
    override fun getAccessToken(): String? = if (userId != 0L) "token-$userId" else null
    override fun getClientId() = "client"
    // The app side never reports a valid subscription for any resource, so any access a test sees
    // has to come from the paywall's own checks.
    override fun isSubscriptionValid(resourceId: String) = false
}

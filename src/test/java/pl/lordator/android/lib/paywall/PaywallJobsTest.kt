/*
 * Drives the paywall's jobs end to end. Each test builds a fresh PaywallGraph against a local
 * paywall server, calls one paywall entry point and polls with awaitMain until the background work
 * shows up in preferences, LiveData or an observer. setUp clears what earlier tests left in shared
 * preferences and memory, points the composer endpoint at the server, sets a device id and reports
 * an internet connection; tearDown stops the server and resets the endpoint. The tests cover
 * foreground refresh, term-to-product mapping, logged-in access, composer templates, the purchase
 * path and the device limit.
 */
package pl.lordator.android.lib.paywall

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import io.piano.android.composer.Composer
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import paywallserver.PaywallServer
import pl.lordator.android.lib.paywall.PaywallGraph.Companion.awaitMain
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.piano.AuthConfig
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.preferences.CachedPreferences
import pl.lordator.android.lib.paywall.preferences.getProductsToResourcesMap
import pl.lordator.android.lib.paywall.preferences.internal.MemoryPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.isActive

/**
 * The paywall's jobs through its Dagger graph against the paywall service stand-in on 127.0.0.1
 * (stubs/paywallserver: the publisher API, the composer and the device limit service, its address
 * handed in as the configuration's API host, device limit host and composer host). Nobody has paid
 * there unless a test grants an access; Play Billing is the real client, which finds no store here
 * and so sells nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own started server, which
     * tearDown stops.
     */
    private val server = PaywallServer().start()
    /**
     * A getter, read afresh on each use, for the Robolectric application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** What the paywall stored, in its preferences and in memory. */
    private fun forgetStored() {
        // commit writes synchronously, so the cleared file is in place before the test continues.
        context.getSharedPreferences(CachedPreferences.KEY_OFFLINE_PREFERENCES_NAME, 0).edit().clear().commit()
        // MemoryPreferences lives for the whole process, so its lists, maps and device limit
        // status are emptied here by hand.
        MemoryPreferences.statusArray = mutableListOf()
        MemoryPreferences.savedUserIds.clear()
        MemoryPreferences.namesList.clear()
        MemoryPreferences.productPrices.clear()
        MemoryPreferences.deviceLimitDataStatus = null
    }

    @Before
    fun setUp() {
        // What the app stored in an earlier test stays in the process; each test starts afresh.
        forgetStored()
        // Composer.Endpoint is process-wide, so each test points the host at its own server, and
        // tearDown resets it.
        Composer.Endpoint.PRODUCTION_EUROPE.composerHost = server.baseUrl
        // This is the device id the device limit service sees; the device limit test overwrites it
        // before each call.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as internet-capable, so code that checks connectivity through
        // ConnectivityManager finds the device online.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
    }

    @After
    fun tearDown() {
        server.stop()
        // Resets the shared endpoint host so that no later test reaches this test's stopped
        // server.
        Composer.Endpoint.PRODUCTION_EUROPE.composerHost = ""
    }

    /** The configuration as ApplicationModule.providesPianoLibConfiguration makes it from the app's settings. */
    private fun graph(account: PaywallAccount = paywallAccount()) = PaywallGraph(
        context,
        PaywallConfiguration(
            applicationId = AID,
            applicationVersionName = "1.0",
            privateKey = PRIVATE_KEY,
            functionalityResourcesIdMap = mapOf("PREMIUM_CONTENT" to listOf("RPREMIUM"), "NO_ADS" to listOf("RNOADS")),
            apiHostPath = server.baseUrl,
            authConfig = AuthConfig(API_TOKEN, "Authorization"),
            appName = "Appcoral",
            shouldCheckDeviceLimit = true,
            deviceLimitHost = server.baseUrl,
            paywallTagName = "premium",
            sendUserData = true
        ),
        account
    )

    /**
     * What Paywall.initialize does for the composer, without adding another foreground observer to
     * the process (tested once, in the first test).
     */
    private fun startComposer() = Composer.init(context, AID, Composer.Endpoint.PRODUCTION_EUROPE)

    /**
     * Collects emissions from whatever thread delivers them. The copy-on-write list and the
     * volatile error let the polling test thread see writes made on another thread; completion is
     * ignored.
     */
    private class Recorder<T : Any> : DisposableObserver<T>() {
        val values = CopyOnWriteArrayList<T>()
        @Volatile var error: Throwable? = null
        override fun onNext(t: T) { values += t }
        override fun onError(e: Throwable) { error = e }
        override fun onComplete() {}
    }

    @Test
    fun initializeRefreshesTermsAndStatusEachTimeTheAppComesToTheForeground() {
        val graph = graph()
        val paywall = graph.paywall
        paywall.initialize()
        // The process lifecycle is cast to its registry so the test can send ON_START and ON_STOP
        // itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        try {
            // Coming to the foreground should start a terms and status refresh; the wait ends once
            // both a status and the product names have arrived.
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            awaitMain { paywall.subscriptionStatusLiveData.value != null && graph.preferences.readProductsNames().isNotEmpty() }
            // Nothing bought in the store and nobody logged in: no subscription.
            assertEquals(SubscriptionStatus.Inactive, paywall.subscriptionStatus)
            assertTrue(paywall.activeFunctionality.isEmpty())

            // After clearing stored data, ON_STOP then ON_START must refill the product names,
            // which only a second refresh can do.
            forgetStored()
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            awaitMain { graph.preferences.readProductsNames().isNotEmpty() }
        } finally {
            // Leaves the process-wide lifecycle stopped, so later tests do not start in the
            // foreground.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @Test
    fun termsSoldInTheStoreBecomeProductsWithTheResourcesTheyGrant() {
        val graph = graph()

        // Starts a status update; the test then waits for both a status value and stored product
        // names.
        graph.paywall.updateSubscriptionStatus(false)

        awaitMain { graph.paywall.subscriptionStatusLiveData.value != null && graph.preferences.readProductsNames().isNotEmpty() }
        // The web term isn't sold in the apps, and the App Store's names no Play product.
        assertEquals(listOf("premium_monthly", "all_access_yearly"), graph.preferences.readProductsNames())
        // premium_monthly grants only RPREMIUM. The assertion above also fixes the order in which
        // the two products are stored.
        assertEquals(listOf("RPREMIUM"), graph.preferences.getProductsToResourcesMap("premium_monthly"))
        assertEquals(listOf("RALL", "RPREMIUM", "RNOADS"), graph.preferences.getProductsToResourcesMap("all_access_yearly"))
        // The store has no prices to give here.
        assertTrue(graph.preferences.readProductsPrices().isEmpty())
    }

    @Test
    fun loggedInReaderGetsTheAccessGrantedToTheirAccount() {
        // The access is granted on the server before the graph is built, for user 7 with the same
        // email the account carries.
        server.grantAccess("7", EMAIL, "RALL")
        val paywall = graph(paywallAccount(7, EMAIL)).paywall
        startComposer()

        // Logging in should fetch that access; the wait ends once the LiveData holds an active
        // status.
        paywall.onLoggedIn()

        awaitMain { paywall.subscriptionStatusLiveData.value?.isActive() == true }
        val status = paywall.subscriptionStatus
        assertTrue(status.isExternalType())
        assertEquals(EMAIL, status.email)
        // Only RALL was granted, yet both functionalities are expected, although the configuration
        // maps them to RPREMIUM and RNOADS.
        assertEquals(setOf("PREMIUM_CONTENT", "NO_ADS"), paywall.activeFunctionality.keys)
    }

    /**
     * Composes a premium story for PREMIUM_CONTENT and waits for a result or an error. single()
     * fails the test on an error, which leaves values empty, and on more than one emission.
     */
    private fun composeStoryBehindThePaywall(paywall: Paywall): ComposerResults {
        val results = Recorder<ComposerResults>()
        paywall.requestManager.compose(
            ComposerParams(ComposerRequestParams(id = "story-1", category = "politics", isBehindPaywall = true), "PREMIUM_CONTENT", false),
            results
        )
        awaitMain { results.values.isNotEmpty() || results.error != null }
        return results.values.single()
    }

    @Test
    fun composerShowsTheOfferForContentBehindThePaywallToReadersWithoutAccess() {
        startComposer()

        // The as-cast fails the test if the only result is not a template to show.
        val template = composeStoryBehindThePaywall(graph().paywall).listResults.single() as ComposerResult.ShowTemplate
        assertEquals("OTPREMIUM", template.templateId)
        assertEquals("Read on with Premium", template.contextVariables["title"])

        server.grantAccess("7", EMAIL, "RPREMIUM")
        // A new graph for user 7, who now holds RPREMIUM, gets no composer results for the same
        // story.
        assertTrue(composeStoryBehindThePaywall(graph(paywallAccount(7, EMAIL)).paywall).listResults.isEmpty())
    }

    @Test
    fun buyingReachesTheStoreWhichSellsNothingHere() {
        val graph = graph()
        val paywall = graph.paywall
        paywall.updateSubscriptionStatus(false)
        // The purchase needs the terms, so the test waits for them as well as for a status.
        awaitMain { paywall.subscriptionStatusLiveData.value != null && graph.preferences.getTerms() != null }
        // A started activity for the billing flow to launch from.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = Recorder<SubscriptionResult>()

        // The offer URL names term TMONTH and product premium_monthly.
        paywall.requestManager.subscribe(
            SubscriptionRequest(activity, "${server.baseUrl}offer/OTPREMIUM?termId=TMONTH&productId=premium_monthly"),
            result
        )

        // The term's product is asked of the store, which has no product details to sell here.
        awaitMain { result.error != null || result.values.isNotEmpty() }
        // The error message is passed as the assertion text so it shows on failure. If the store
        // had emitted a value instead of an error, error!! fails the test.
        assertTrue(result.error!!.message, result.error!!.message!!.startsWith("Error fetching SkuDetails"))
        assertTrue(result.values.isEmpty())
        assertFalse(paywall.subscriptionStatus.isActive())
    }

    @Test
    fun aThirdDeviceOfTheAccountOpensTheManagementPage() {
        startComposer()
        // Each pass sets a new device id and then builds a fresh graph for the same account, so
        // the server sees three devices of user 7, in this order.
        val limits = listOf("device-1", "device-2", "device-3").map { device ->
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
            graph(paywallAccount(7, EMAIL)).paywall.checkDeviceInLimit()
        }

        // The first two devices are let in, and the third is sent to the management tool.
        assertEquals(
            listOf(DeviceLimitData.Status.ACCESS, DeviceLimitData.Status.ACCESS, DeviceLimitData.Status.OPEN_MANAGEMENT_TOOL),
            limits.map { it.status }
        )
        // The management page address is built on the server's base URL.
        assertEquals("${server.baseUrl}devices/manage", limits.last().managementViewUrl)
        // The paywall user was created once, for the account's user id.
        assertTrue(graph().preferences.haveSavedCreatedUserId("7"))
    }

    /**
     * AID names the application both in the configuration and in Composer.init.
     */
    private companion object {
        const val AID = "AppcoralAid01"
        const val API_TOKEN = "appcoral-api-token"
        const val PRIVATE_KEY = "appcoral-private-key-for-user-refs"
        const val EMAIL = "reader@example.com"
    }
}

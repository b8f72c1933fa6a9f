package pl.lordator.android.lib.paywall

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import io.piano.android.composer.Composer
import io.piano.android.composer.ComposerException
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import pl.lordator.android.lib.paywall.PaywallGraph.Companion.awaitMain
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.devicelimit.data.DeviceLimitData
import pl.lordator.android.lib.paywall.piano.model.SubscriptionStatus
import pl.lordator.android.lib.paywall.preferences.CachedPreferences
import pl.lordator.android.lib.paywall.preferences.getProductsToResourcesMap
import pl.lordator.android.lib.paywall.preferences.internal.MemoryPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionRequest
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.isActive

/**
 * The paywall's jobs through its Dagger graph against a paywall service on 127.0.0.1 (the
 * publisher API, the composer and the device limit service); Play Billing is the real client,
 * which finds no store here and so reports nothing bought.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private var composerEvents = """[{"type": "experienceExecute", "data": {}}]"""
    private var accesses = "[]"
    private var deviceCheck = MockResponse().setResponseCode(204)

    private val terms = """{"code": 0, "terms": [
        {"name": "Monthly", "term_id": "TM1", "evt_google_play_product_id": "monthly_sub",
         "resource": {"rid": "R1", "aid": "AID", "name": "Premium", "type": "standard"}},
        {"name": "Web only", "term_id": "TW1", "evt_google_play_product_id": null,
         "resource": {"rid": "R2", "aid": "AID", "name": "Web", "type": "standard"}}]}"""

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startService() {
        // What the app stored in an earlier test stays in the process; each test starts afresh.
        context.getSharedPreferences(CachedPreferences.KEY_OFFLINE_PREFERENCES_NAME, 0).edit().clear().commit()
        MemoryPreferences.statusArray = mutableListOf()
        MemoryPreferences.savedUserIds.clear()
        MemoryPreferences.namesList.clear()
        MemoryPreferences.productPrices.clear()
        MemoryPreferences.deviceLimitDataStatus = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.requestUrl!!.encodedPath
                return when (path) {
                    "/api/v3/publisher/term/list" -> MockResponse().setBody(terms)
                    "/api/v3/publisher/user/access/list" -> MockResponse().setBody("""{"code": 0, "accesses": $accesses}""")
                    "/xbuilder/experience/executeMobile" -> MockResponse().setBody("""{"events": $composerEvents}""")
                    "/device/check" -> deviceCheck
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        Composer.Endpoint.PRODUCTION_EUROPE.composerHost = server.url("/").toString()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
    }

    @After
    fun stopService() {
        server.shutdown()
    }

    private fun graph(account: PaywallAccount = paywallAccount()) = PaywallGraph(
        context,
        PaywallConfiguration(
            applicationId = "AID",
            applicationVersionName = "1.0",
            apiHostPath = server.url("/").toString(),
            appName = "Appcoral",
            functionalityResourcesIdMap = mapOf("premium" to listOf("R1")),
            shouldCheckDeviceLimit = true,
            deviceLimitHost = server.url("/").toString()
        ),
        account
    )

    /**
     * What Paywall.initialize does for the composer, without adding another foreground observer to
     * the process (tested once, in the first test).
     */
    private fun startComposer() = Composer.init(context, "AID", Composer.Endpoint.PRODUCTION_EUROPE)

    private fun requestsTo(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }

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
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)

            awaitMain { paywall.subscriptionStatusLiveData.value != null && requestsTo("/api/v3/publisher/term/list").isNotEmpty() }
            val termsRequest = requestsTo("/api/v3/publisher/term/list").first().requestUrl!!
            assertEquals("AID", termsRequest.queryParameter("aid"))
            assertEquals("external", termsRequest.queryParameter("include_type"))
            // Only terms sold in the store name a product; the other one is left out.
            awaitMain { graph.preferences.readProductsNames().isNotEmpty() }
            assertEquals(listOf("monthly_sub"), graph.preferences.readProductsNames())
            assertEquals(listOf("R1"), graph.preferences.getProductsToResourcesMap("monthly_sub"))
            // Nothing bought in the store and nobody logged in: no subscription.
            assertEquals(SubscriptionStatus.Inactive, paywall.subscriptionStatus)
            assertTrue(paywall.activeFunctionality.isEmpty())

            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            awaitMain { requestsTo("/api/v3/publisher/term/list").size >= 2 }
        } finally {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @Test
    fun loggedInReaderGetsTheAccessGrantedToTheirAccount() {
        accesses = """[{"granted": true, "user": {"uid": "7", "email": "reader@example.org"},
            "resource": {"rid": "R1", "aid": "AID", "name": "Premium", "type": "standard"}},
            {"granted": false, "resource": {"rid": "R1", "aid": "AID", "name": "Premium", "type": "standard"}}]"""
        composerEvents = """[{"type": "experienceExecute", "data": {"user": {"userId": "7"}}}]"""
        val paywall = graph(paywallAccount(7, "reader@example.org")).paywall
        startComposer()

        paywall.onLoggedIn()

        awaitMain { paywall.subscriptionStatusLiveData.value?.isActive() == true }
        val status = paywall.subscriptionStatus
        assertTrue(status.isExternalType())
        assertEquals("reader@example.org", status.email)
        assertEquals("R1", status.resourceId)
        assertEquals(setOf("premium"), paywall.activeFunctionality.keys)
        val accessRequest = requestsTo("/api/v3/publisher/user/access/list").first()
        assertEquals("7", accessRequest.requestUrl!!.queryParameter("uid"))
    }

    @Test
    fun composerShowsTheOfferTemplateOfTheExperience() {
        composerEvents = """[
            {"type": "showTemplate", "moduleName": "offer", "context": {"experienceId": "EX1"},
             "data": {"templateId": "OT1", "displayMode": "modal", "url": "https://offers.test/t?trackingId=tr1"}},
            {"type": "setResponseVariable", "data": {"responseVariables": {"context_offer_title": "Read on"}}},
            {"type": "experienceExecute", "context": {"experienceId": "EX1"}, "data": {}}]"""
        val paywall = graph().paywall
        startComposer()
        val results = Recorder<ComposerResults>()

        paywall.requestManager.compose(
            ComposerParams(ComposerRequestParams(id = "story-1", category = "politics", isBehindPaywall = true), "premium", false),
            results
        )

        awaitMain { results.values.isNotEmpty() || results.error != null }
        val template = results.values.single().listResults.single() as ComposerResult.ShowTemplate
        assertEquals("OT1", template.templateId)
        assertEquals("Read on", template.contextVariables["title"])
        val form = requestsTo("/xbuilder/experience/executeMobile").single().body.readUtf8()
        assertTrue(form, form.contains("isSubscriptionValid%22%3A%5B%22false"))
        assertTrue(form, form.contains("isUserLoggedIn%22%3A%5B%22false"))
    }

    @Test
    fun composerFailureWithoutSubscriptionReachesTheCaller() {
        server.shutdown()
        val paywall = graph().paywall
        startComposer()
        val results = Recorder<ComposerResults>()

        paywall.requestManager.compose(ComposerParams(ComposerRequestParams(id = "story-1"), "premium", false), results)

        awaitMain { results.error != null || results.values.isNotEmpty() }
        assertTrue(results.error is ComposerException)
    }

    @Test
    fun buyingReachesTheStoreWhichSellsNothingHere() {
        val graph = graph()
        val paywall = graph.paywall
        paywall.updateSubscriptionStatus(false)
        awaitMain { paywall.subscriptionStatusLiveData.value != null && graph.preferences.getTerms() != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = Recorder<SubscriptionResult>()

        paywall.requestManager.subscribe(
            SubscriptionRequest(activity, "https://offers.test/buy?termId=TM1&productId=monthly_sub"),
            result
        )

        // The term's product is asked of the store, which has no product details to sell here.
        awaitMain { result.error != null || result.values.isNotEmpty() }
        assertTrue(result.error!!.message, result.error!!.message!!.startsWith("Error fetching SkuDetails"))
        assertTrue(result.values.isEmpty())
        assertFalse(paywall.subscriptionStatus.isActive())
    }

    @Test
    fun deviceOverTheLimitOpensTheManagementPageAfterCreatingThePaywallUserOnce() {
        deviceCheck = MockResponse().setBody("""{"managementViewUrl": "https://devices.test/manage"}""")
        composerEvents = """[{"type": "experienceExecute", "data": {"user": {"userId": "7"}}}]"""
        val paywall = graph(paywallAccount(7, "reader@example.org")).paywall
        startComposer()

        val limit = paywall.checkDeviceInLimit()

        assertEquals(DeviceLimitData.Status.OPEN_MANAGEMENT_TOOL, limit.status)
        assertEquals("https://devices.test/manage", limit.managementViewUrl)
        val check = requestsTo("/device/check").single().requestUrl!!
        assertEquals("device-1", check.queryParameter("android_id"))
        assertEquals("AID", check.queryParameter("app_id"))
        assertEquals("token-7", requestsTo("/device/check").single().getHeader("x-account-sid"))

        deviceCheck = MockResponse().setResponseCode(204)
        assertEquals(DeviceLimitData.Status.ACCESS, paywall.checkDeviceInLimit().status)
        assertEquals(DeviceLimitData.Status.ACCESS, paywall.deviceLimit.status)
        assertEquals(1, requestsTo("/xbuilder/experience/executeMobile").size)
    }

    @Test
    fun loggedOutReaderIsNeverCheckedAgainstTheDeviceLimit() {
        deviceCheck = MockResponse().setBody("""{"managementViewUrl": "https://devices.test/manage"}""")

        assertEquals(DeviceLimitData.Status.ACCESS, graph().paywall.checkDeviceInLimit().status)
        assertTrue(requestsTo("/device/check").isEmpty())
    }
}

/*
 * Checks that AdsManager follows the paywall's NO_ADS functionality. A MockWebServer answers the
 * paywall's term and access-list calls and Composer's experience call. The dispatcher reads the
 * accesses field on each access-list request, so the test changes the reader's grants by
 * reassigning that field and then asking the paywall to update again. accessChecks counts those
 * requests, so the first wait knows a check has completed. The refresh passed to onResume must run
 * exactly once, when ads go off.
 */
package pl.lordator.android.lib.apptemplate.internal.ads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.piano.android.composer.Composer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.lordator.android.lib.apptemplate.paywall.Functionality
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.PaywallGraph
import pl.lordator.android.lib.paywall.PaywallGraph.Companion.awaitMain
import pl.lordator.android.lib.paywall.paywallAccount

/**
 * The app's ads switch on the paywall of the app's graph, against a paywall service on 127.0.0.1
 * whose grants the test sets; Play Billing is the real client, which sells nothing here.
 */
@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

    private val server = MockWebServer()
    @Volatile private var accesses = "[]"
    @Volatile private var accessChecks = 0

    @After
    fun stopService() {
        server.shutdown()
    }

    @Test
    fun adsStayOnWithoutTheNoAdsAccessAndGoOffOnceTheReaderHasIt() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/api/v3/publisher/term/list" -> MockResponse().setBody("""{"code": 0, "terms": []}""")
                "/api/v3/publisher/user/access/list" ->
                    MockResponse().setBody("""{"code": 0, "accesses": $accesses}""").also { accessChecks++ }
                "/xbuilder/experience/executeMobile" ->
                    MockResponse().setBody("""{"events": [{"type": "experienceExecute", "data": {"user": {"userId": "7"}}}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so connectivity checks see the device
        // as online.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        // Set before Composer.init, so the client that init builds sends its requests to the mock
        // server.
        Composer.Endpoint.PRODUCTION_EUROPE.composerHost = server.url("/").toString()
        Composer.init(context, "AID", Composer.Endpoint.PRODUCTION_EUROPE)
        // NO_ADS maps to the resource id RNOADS, which is the rid of the grant set below; account
        // id 7 matches the uid there and the userId in the experience response.
        val paywall = PaywallGraph(
            context,
            PaywallConfiguration(
                applicationId = "AID",
                applicationVersionName = "1.0",
                apiHostPath = server.url("/").toString(),
                appName = "Appcoral",
                functionalityResourcesIdMap = mapOf(Functionality.NO_ADS.toString() to listOf("RNOADS"))
            ),
            paywallAccount(7, "reader@example.org")
        ).paywall
        // As ApplicationModule.provideGlobalAdsController builds it; DetailActivity.onResume hands in its refresh.
        val adsManager = AdsManager(context, paywall)
        var refreshes = 0
        adsManager.onResume { refreshes++ }

        paywall.updateSubscriptionStatus(true)
        // Waits for the first access-list request and for an empty set of active functionalities,
        // so the asserts below don't run before the first check ends.
        awaitMain { accessChecks == 1 && paywall.activeFunctionalityLiveData.value?.isEmpty() == true }
        assertTrue(AdsManager.isAdsEnabled)
        assertEquals(0, refreshes)

        // From here on, the next access-list request returns a granted RNOADS access for user 7.
        accesses = """[{"granted": true, "user": {"uid": "7", "email": "reader@example.org"},
            "resource": {"rid": "RNOADS", "aid": "AID", "name": "No ads", "type": "standard"}}]"""
        paywall.updateSubscriptionStatus(true)
        awaitMain { AdsManager.isAdsDisabled }
        assertEquals(1, refreshes)
    }
}

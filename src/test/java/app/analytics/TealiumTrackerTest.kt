/*
 * Runs TealiumTracker.trackEvent on Event objects built from a name and key-value pairs. It checks
 * what reaches Tealium through the messages Robolectric logs under the "Tealium" tag. setUp starts
 * Firebase once, initialises AppConfig and then the tracker, in that order. tearDown clears
 * AppConfig's in-memory state so the next test's setup starts afresh. One app event can produce
 * several sent messages, so the tests check both count and order.
 */
package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pl.lordator.android.appcoral.configuration.ApiKeyUpdateListener
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.RemoteConfigReader
import pl.lordator.android.lib.analytics.onet.event.Event
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

/**
 * The tracker's fan-out of app events to Tealium, with analytics switched on and the home
 * category named in the shipped settings.
 */
@RunWith(RobolectricTestRunner::class)
class TealiumTrackerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A new tracker per test, since JUnit makes a new class instance for each test; setUp
     * initialises it.
     */
    private val tracker = TealiumTracker()

    @Before
    fun setUp() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        AppConfig.initialize(RemoteConfigReader(app, object : ApiKeyUpdateListener { override fun onApiKeyUpdated() {} }), RemoteConfigNotifier {})
        tracker.initializeInApplication(app)
    }

    @After
    fun tearDown() {
        AppConfig.cleanMemoryConfiguration()
    }

    private fun sent() = ShadowLog.getLogsForTag("Tealium").map { it.msg }

    private fun event(name: String, vararg parameters: Pair<String, Any>) =
        Event.builder().name(name).parameters(mutableMapOf(*parameters)).build()

    @Test
    fun homeListIsAScreenAndAnEventRegistrationOnlyAScreenBookmarksNothing() {
        // A LIST_LOADED for the home category is expected to send two messages, a "Home screen"
        // view and then the LIST_LOADED event. The registration gives one view and the bookmark
        // none, three in all.
        tracker.trackEvent(event("LIST_LOADED", "CATEGORY_ID" to "home", "ADS_AREA" to "front"))
        tracker.trackEvent(event("registration_view_presented", "register_page_name" to "Register"))
        tracker.trackEvent(event("DETAIL_ADDED_TO_BOOKMARKS"))

        val sent = sent()
        assertEquals(sent.toString(), 3, sent.size)
        assertTrue(sent[0], sent[0].contains("tealium_event=Home screen") && sent[0].contains("tealium_event_type=view"))
        assertTrue(sent[1], sent[1].contains("tealium_event=LIST_LOADED") && sent[1].contains("tealium_event_type=event"))
        assertTrue(sent[2], sent[2].contains("page_type=registration") && sent[2].contains("tealium_event_type=view"))
    }

    @Test
    fun saveIconIsSentWithItsPageNameMovedAndItsTitle() {
        val data = mutableMapOf("page_name" to "Home")
        tracker.trackEvent(event("article_save_icon", "title" to "Budget", "CLIENT_SPECIFIC_DATA" to data))

        val sent = sent().single()
        assertTrue(sent, sent.contains("event_page_name=Home") && sent.contains("title=Budget"))
        // Matches page_name only as a key of its own, after "{" or a space; event_page_name has
        // "_" before it and so does not match.
        assertTrue(sent, !Regex("[{ ]page_name=").containsMatchIn(sent))
    }
}

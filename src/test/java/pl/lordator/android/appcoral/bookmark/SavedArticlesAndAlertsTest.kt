package pl.lordator.android.appcoral.bookmark

import accountserver.AccountServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AccountModule
import app.di.BookmarkModule
import app.di.NotificationModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.configuration.ApiKeyUpdateListener
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.EncryptedConfig
import pl.lordator.android.appcoral.configuration.RemoteConfigReader
import pl.lordator.android.appcoral.notification.NotificationCategory
import pl.lordator.android.appcoral.utils.toISO_8601_WITH_MILLIS_TZ
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

/**
 * The saved-articles list and the alert categories of a logged-in user, through the app's bookmark
 * and notification modules, against the account service stand-in (ACCOUNT_BASE_URL on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
class SavedArticlesAndAlertsTest {

    private val server = AccountServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val property = EncryptedConfig.PROPERTY_PREFIX + BuildConfigInterface.ACCOUNT_BASE_URL.name

    @Before
    fun setUp() {
        System.setProperty(property, server.baseUrl)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        AppConfig.initialize(RemoteConfigReader(app, object : ApiKeyUpdateListener { override fun onApiKeyUpdated() {} }), RemoteConfigNotifier {})
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(property)
    }

    /** Logs in with the password, as the login screen does, and keeps the token in the account repository. */
    private fun logIn(email: String, password: String) {
        val accounts = AccountModule(app)
        val response = runBlocking { accounts.provideAccountDataSource(accounts.provideAccountAPI(accounts.provideAccountRetrofit())).login(LoginRequest(email, password)) }
        accounts.provideAccountRepository().accessToken = response.body()!!.authorization
    }

    @Test
    fun bookmarkedArticleIsInTheSavedListUntilUnbookmarked() {
        logIn("reader@example.com", "paper-lantern-42")
        val module = BookmarkModule(app)
        val bookmarks = module.provideBookmarkDataSource(module.provideBookmarkAPI(module.provideBookmarkRetrofit()), AccountModule(app).provideAccountRepository())
        val serviceUuid = AppConfig.read<String>(BuildConfigInterface.API_SERVICE_UUID)

        runBlocking { bookmarks.addBookmarkedArticles(listOf(BookmarkRequest("cms-1", "story-1", serviceUuid, Date(1_700_000_000_000).toISO_8601_WITH_MILLIS_TZ))) }
        val saved = runBlocking { bookmarks.getBookmarkedArticles() }.body()!!.map { it.toPoliticoBookmark(serviceUuid) }
        assertEquals(listOf("story-1 $serviceUuid 1700000000000 cms-1"), saved.map { "${it.id} ${it.serviceUuid} ${it.actionDate} ${it.politicoId}" })

        logIn("analyst@example.com", "quiet-harbour-17")
        assertEquals(0, runBlocking { bookmarks.getBookmarkedArticles() }.body()!!.size)

        logIn("reader@example.com", "paper-lantern-42")
        runBlocking { bookmarks.removeBookmarkedArticles(listOf("cms-1")) }
        assertEquals(0, runBlocking { bookmarks.getBookmarkedArticles() }.body()!!.size)
    }

    @Test
    fun alertCategoryChoiceIsKeptForTheUser() {
        logIn("reader@example.com", "paper-lantern-42")
        val module = NotificationModule(app)
        val alerts = module.provideNotificationDataSource(module.provideNotificationAPI(module.provideNotificationRetrofit()), AccountModule(app).provideAccountRepository())

        runBlocking { alerts.updateNotificationsCategory(NotificationCategory("briefing", true)) }
        val categories = runBlocking { alerts.getNotificationsCategory() }.body()!!
        assertEquals(listOf("breaking", "briefing"), categories.filter { it.enabled }.map { it.codename })

        AccountModule(app).provideAccountRepository().accessToken = null
        assertEquals(401, runBlocking { alerts.getNotificationsCategory() }.code())
    }
}

/*
 * Runs the app's notification data source against a local AccountServer. setUp points the account
 * base URL setting at that server through a system property, then readies Firebase and AppConfig.
 * logIn stores a real access token in the account repository, and the test changes one alert
 * category and reads the categories back. All of this happens in setUp and before any module
 * builds its Retrofit client.
 */
package pl.lordator.android.appcoral.notification

import accountserver.AccountServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AccountModule
import app.di.NotificationModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

/**
 * The alert categories of a logged-in user, through the app's notification module, against the
 * account service stand-in (ACCOUNT_BASE_URL on 127.0.0.1). My account's switches change them only
 * after the push provider's label call for the device's subscriber (MyAccountStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class AlertCategoriesTest {

    /**
     * The server starts when the test instance is built. JUnit builds one instance for each test,
     * so each test gets a fresh server, which tearDown stops.
     */
    private val server = AccountServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The property name is the encrypted-config prefix plus the setting's enum name. setUp sets it
     * and tearDown clears it, so the override does not reach other tests in the same JVM.
     */
    private val property = EncryptedConfig.PROPERTY_PREFIX + BuildConfigInterface.ACCOUNT_BASE_URL.name

    @Before
    fun setUp() {
        System.setProperty(property, server.baseUrl)
        // FirebaseApp.initializeApp throws if a default app is already registered, so it is only
        // called while none is.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        // The reader is given a listener that does nothing, and AppConfig a notifier that does
        // nothing.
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
        // The !! makes a login without a response body fail here, not later with an unrelated 401.
        accounts.provideAccountRepository().accessToken = response.body()!!.authorization
    }

    @Test
    fun alertCategoryChoiceIsKeptForTheUser() {
        logIn("reader@example.com", "paper-lantern-42")
        val module = NotificationModule(app)
        val alerts = module.provideNotificationDataSource(module.provideNotificationAPI(module.provideNotificationRetrofit()), AccountModule(app).provideAccountRepository())

        runBlocking { alerts.updateNotificationsCategory(NotificationCategory("briefing", true)) }
        val categories = runBlocking { alerts.getNotificationsCategory() }.body()!!
        // Only enabled categories are compared, by codename and in the order returned: "breaking",
        // which the update did not touch, and "briefing", which it just switched on.
        assertEquals(listOf("breaking", "briefing"), categories.filter { it.enabled }.map { it.codename })

        AccountModule(app).provideAccountRepository().accessToken = null
        // With the token cleared, the same data source's request is expected to be refused with
        // HTTP 401.
        assertEquals(401, runBlocking { alerts.getNotificationsCategory() }.code())
    }
}

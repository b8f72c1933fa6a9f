package pl.lordator.android.appcoral.account

import accountserver.AccountServer
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di.AccountModule
import com.auth0.android.jwt.JWT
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
import pl.lordator.android.appcoral.account.login.LoginWithMagicLinkRequest
import pl.lordator.android.appcoral.account.login.MagicLinkRequest
import pl.lordator.android.appcoral.account.reset_password.ResetPasswordRequest
import pl.lordator.android.appcoral.configuration.ApiKeyUpdateListener
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.configuration.EncryptedConfig
import pl.lordator.android.appcoral.configuration.RemoteConfigReader
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

/**
 * The account jobs through the account module's data source and repository, against the account
 * service stand-in on 127.0.0.1 (its address handed in as the ACCOUNT_BASE_URL setting).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val server = AccountServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val property = EncryptedConfig.PROPERTY_PREFIX + BuildConfigInterface.ACCOUNT_BASE_URL.name
    private lateinit var module: AccountModule
    private lateinit var accounts: AccountDataSource

    @Before
    fun setUp() {
        System.setProperty(property, server.baseUrl)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        AppConfig.initialize(RemoteConfigReader(app, object : ApiKeyUpdateListener { override fun onApiKeyUpdated() {} }), RemoteConfigNotifier {})
        module = AccountModule(app)
        accounts = module.provideAccountDataSource(module.provideAccountAPI(module.provideAccountRetrofit()))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(property)
    }

    @Test
    fun magicLinkMailedToTheUserLogsIn() {
        val request = MagicLinkRequest(EMAIL, module.provideAccountRepository().applicationId, "login")
        assertEquals(200, runBlocking { accounts.sendMagicLink(request) }.code())

        val code = Uri.parse(server.outbox(EMAIL).single()).getQueryParameter("token")!!
        val token = runBlocking { accounts.loginWithMagickLink(LoginWithMagicLinkRequest(code)) }.body()!!.authorization
        assertEquals(EMAIL, JWT(token).subject)
        // A link logs in once.
        assertEquals(401, runBlocking { accounts.loginWithMagickLink(LoginWithMagicLinkRequest(code)) }.code())
    }

    @Test
    fun resetPasswordMailsTheLinkOrReportsAnUnknownAddress() {
        assertEquals(200, runBlocking { accounts.resetPassword(ResetPasswordRequest(EMAIL)) }.code())
        assertEquals(1, server.outbox(EMAIL).size)
        assertEquals(404, runBlocking { accounts.resetPassword(ResetPasswordRequest("nobody@example.com")) }.code())
    }

    private companion object {
        const val EMAIL = "reader@example.com"
    }
}

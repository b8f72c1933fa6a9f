package pl.lordator.android.appcoral.configuration

import accountserver.AccountServer
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AccountApiFactory
import app.di.AccountDataSourceFactory
import app.di.AccountModule
import app.di.AccountRepositoryFactory
import app.di.AccountRetrofitFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.account.AccountResponseSource
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.ioc.component.PoliticoAppComponent
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier
import pl.lordator.android.lib.apptemplate.ioc.Injector

/**
 * The app's account logging in with the password against the account service stand-in on
 * 127.0.0.1; its members are injected by the app's Dagger factories, as the app's component does.
 */
@RunWith(RobolectricTestRunner::class)
class PoliticoAccountTest {

    private val server = AccountServer().start()
    private val property = EncryptedConfig.PROPERTY_PREFIX + BuildConfigInterface.ACCOUNT_BASE_URL.name

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(property)
    }

    @Test
    fun aWrongPasswordGivesTheServersErrorAndTheRightOneLogsIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        System.setProperty(property, server.baseUrl)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        AppConfig.initialize(RemoteConfigReader(app, object : ApiKeyUpdateListener { override fun onApiKeyUpdated() {} }), RemoteConfigNotifier {})
        val module = AccountModule(app)
        Injector.initialize(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PoliticoAppComponent::class.java)) { _, method, args ->
            val account = args?.firstOrNull() as? PoliticoAccount ?: throw UnsupportedOperationException(method.name)
            PoliticoAccount_MembersInjector2.injectAccountDataSource(account, AccountDataSourceFactory.provideAccountDataSource(module, AccountApiFactory.provideAccountAPI(module, AccountRetrofitFactory.provideAccountRetrofit(module))))
            PoliticoAccount_MembersInjector2.injectAccountRepository(account, AccountRepositoryFactory.provideAccountRepository(module))
        } as PoliticoAppComponent, true)
        val account = PoliticoAccount()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        account.loginRequest = LoginRequest("reader@example.com", "not-the-password")
        account.authorize(false, activity)
        assertEquals(AccountResponseStatus.ServerError(401, AccountResponseSource.LOGIN, mapOf("isMagicLink" to false)), awaitStatus(account))
        assertEquals(false, account.isLogged())

        account.loginRequest = LoginRequest("reader@example.com", "paper-lantern-42")
        account.authorize(false, activity)
        assertEquals(AccountResponseStatus.Success(Unit, AccountResponseSource.LOGIN), awaitStatus(account))
        assertEquals("reader@example.com" to true, account.getEmail() to account.isLogged())
    }

    /** Runs the main looper until the account posts a new login status (the calls answer on OkHttp's threads). */
    private fun awaitStatus(account: PoliticoAccount): AccountResponseStatus {
        val before = account.loginStatus.value
        val deadline = System.currentTimeMillis() + 20_000
        while (account.loginStatus.value === before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return account.loginStatus.value!!.peekContent()
    }
}

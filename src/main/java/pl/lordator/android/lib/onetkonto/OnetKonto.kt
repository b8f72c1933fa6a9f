/*
 * Keeps one user's account session on top of OAuth. The init block injects its helpers and
 * registers this object as the OAuth delegate, so the OAuth component calls back into
 * onUserLoggedIn and onUserLoggedOut. Login, register and dashboard screens are opened through
 * launchers that each caller must first register with setupActivityLauncher; without one, these
 * actions throw. After login, profile(true) checks the stored token, refreshes it through oAuth if
 * needed, and then fetches the profile. The profile is saved to tokenStorage, and the outcome is
 * posted on accountEvent. Profile errors either log the user out or post ProfileUpdateFail.
 */
package pl.lordator.android.lib.onetkonto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import net.openid.appauth.TokenResponse
import pl.lordator.android.lib.onetkonto.account.AccountDashboard
import pl.lordator.android.lib.onetkonto.account.AccountDashboardActivity
import pl.lordator.android.lib.onetkonto.account.AccountDashboardWebViewWindowsListener
import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration
import pl.lordator.android.lib.onetkonto.ioc.DaggerOnetKontoComponent
import pl.lordator.android.lib.onetkonto.ioc.OnetKontoModule
import pl.lordator.android.lib.onetkonto.network.api.ProfileApi
import pl.lordator.android.lib.onetkonto.network.api.makeApiCall
import pl.lordator.android.lib.onetkonto.network.request.ProfileRequest
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.onetkonto.oauth.OAuth
import pl.lordator.android.lib.onetkonto.oauth.ProfileRefreshed
import pl.lordator.android.lib.onetkonto.oauth.ProfileUpdateFail
import pl.lordator.android.lib.onetkonto.oauth.UserLoggedIn
import pl.lordator.android.lib.onetkonto.oauth.UserLoggedInFail
import pl.lordator.android.lib.onetkonto.oauth.UserLoggedOut
import pl.lordator.android.lib.onetkonto.storage.TokenStorage
import retrofit2.HttpException

class OnetKonto(
    context: Context,
    private val onetAccountConfiguration: OnetAccountConfiguration
) : OAuth.Delegate {

    private var isLogged = false
    private var accessToken: String = ""
    private var expiredAccessTokenDate = Date(0)

    @Inject
    internal lateinit var gson: Gson // Gson for json serialisation of UserProfile object

    @Inject
    internal lateinit var oAuth: OAuth

    @Inject
    internal lateinit var profileApi: ProfileApi

    @Inject
    internal lateinit var accountDashboard: AccountDashboard

    @Inject
    internal lateinit var tokenStorage: TokenStorage // Storage for incoming tokens

    private var userProfile: UserProfile? = null
    private val logCategory: RingLogCategory.SSO by lazy { RingLogCategory.SSO }

    /**
     * Coroutines run on the main dispatcher under one Job, so onUserLoggedOut can cancel every
     * pending child at once.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Observers receive UserLoggedIn, ProfileRefreshed, ProfileUpdateFail, UserLoggedOut and
     * UserLoggedInFail through this LiveData; postValue is used throughout, so it can be fed from
     * any thread.
     */
    val accountEvent: MutableLiveData<AccountEvent> = MutableLiveData<AccountEvent>()

    /**
     * Keyed by the caller's toString(), so login, register and showAccountDashboard find a
     * launcher only when given the same object, or one with the same string, that was passed to
     * setupActivityLauncher.
     */
    private var accountLaunchers: MutableMap<String, ActivityResultLauncher<Intent>> = mutableMapOf()
    private var dashboardLaunchers: MutableMap<String, ActivityResultLauncher<Intent>> = mutableMapOf()

    init {
        DaggerOnetKontoComponent
            .builder()
            .onetKontoModule(
                OnetKontoModule(
                    onetAccountConfiguration,
                    context
                )
            )
            .build()
            .inject(this)

        // Must follow inject(this), because oAuth is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        oAuth.delegate = this
    }

    private fun fetchUserProfile(isAfterLogin: Boolean) {
        // The Bearer header is built inside the lambda from the stored token, so it uses whatever
        // onFreshTokenResponse saved just before this call.
        scope.makeApiCall(
            { profileApi.profile("Bearer ${getAccessToken()}", getProfileRequest()) },
            { profile: UserProfile -> onProfileReceived(profile, isAfterLogin) },
            ::onProfileDownloadingError
        )
    }

    fun getAccessToken(): String = tokenStorage.getAccessToken()

    fun getClientId(): String = onetAccountConfiguration.getClientId()

    private fun getExpiredAccessTokenDate(): Date = tokenStorage.getAccessTokenExpirationDate()

    private fun getLoginIntent() = oAuth.getAccountIntent(emptyMap())

    private fun getPortalId() = onetAccountConfiguration.getPortalId()

    private fun getRegisterIntent() = oAuth.getAccountIntent(mapOf("action_type" to "register"))

    private fun getProfileRequest() = ProfileRequest(getPortalId(), getClientId())

    /**
     * Valid means a non-empty token whose expiry is not yet in the past; with an expiry of
     * Date(0), any present time is after it, so the token counts as expired.
     */
    private fun isAccessTokenValid(): Boolean {
        val tokenWrittenProperly =
            !TextUtils.isEmpty(getAccessToken()) // checking AccessToken existence

        return tokenWrittenProperly && Date().after(getExpiredAccessTokenDate()).not()
    }

    private fun isTemporaryNetworkError(error: Throwable?): Boolean {
        // IOException also covers its subclasses, so any I/O failure counts as temporary; a null
        // error does not.
        return when (error) {
            is UnknownHostException,
            is SocketTimeoutException,
            is ConnectException,
            is TimeoutException,
            is IOException -> true

            null -> false

            else -> false
        }
    }

    private fun isTemporaryServerError(error: HttpException): Boolean {
        // For example, 503 counts as temporary, while 401 or 404 does not and leads to logout.
        return error.code() >= 500
    }

    private fun onFreshTokenResponse(it: TokenResponse, isAfterLogin: Boolean) {
        if (it.accessToken != null) {
            setAccessToken(it.accessToken!!)
            // Without an expiration time the expiry is set to now, so the next isAccessTokenValid
            // call sees it as expired and refreshes again.
            setExpiredAccessTokenDate(Date(it.accessTokenExpirationTime ?: System.currentTimeMillis()))
            RingLogger.info("Fetch fresh user profile after receive token", logCategory)
            fetchUserProfile(isAfterLogin)
        } else {
            // A missing token in the response ends the session; logout picks UserLoggedOut or
            // UserLoggedInFail from the current logged-in state.
            logout("On token response accessToken is null")
        }
    }

    private fun onNotFoundAccountLauncher(launchersMapName: String, activity: FragmentActivity) {
        // Reached when login, register or showAccountDashboard finds no launcher under the
        // activity's key; the exception propagates to the caller.
        throw Exception("Not found $launchersMapName launcher for $activity, you should use setup${launchersMapName}Launcher method before performing $launchersMapName action!")
    }

    private fun onProfileDownloadingError(error: Throwable?) {
        // Errors that shouldLogoutUserOnProfileFetchError treats as temporary keep the session.
        // Observers then get ProfileUpdateFail with the last saved profile, or only a warning is
        // logged if none was saved.
        if (shouldLogoutUserOnProfileFetchError(error))
            logout().also {
                RingLogger.error("Fail refresh user profile. Logout user, error message - ${error?.message}", logCategory)
            }
        else
            getUserProfile()?.let {
                accountEvent.postValue(
                    ProfileUpdateFail(it)
                )
            } ?: RingLogger.warning("Fail refresh user profile. Update with no saved profile", logCategory)
    }

    private fun onProfileReceived(userProfile: UserProfile, isAfterLogin: Boolean) {
        // The profile is saved before the event is posted, so observers that call getUserProfile
        // see the new one.
        setUserProfile(userProfile)
        val event = if (isAfterLogin) {
            UserLoggedIn(
                userProfile
            )
        } else {
            ProfileRefreshed(
                userProfile
            )
        }

        RingLogger.info("User profile received, after log in: $isAfterLogin", logCategory)
        accountEvent.postValue(event)
    }

    private fun setAccessToken(accessToken: String) {
        tokenStorage.saveAccessToken(accessToken)
        this.accessToken = accessToken
    }

    private fun setExpiredAccessTokenDate(date: Date) {
        tokenStorage.saveExpirationAccessTokenDate(date)
        expiredAccessTokenDate = date
    }

    private fun setUserProfile(userProfile: UserProfile) {
        tokenStorage.saveUserProfile(gson.toJson(userProfile))
        this.userProfile = userProfile
    }

    /* Allows setting up account launcher within [fragment]
       It should be called before performing ANY account action, e.g. login, register
     */
    private fun setupAccountLauncher(fragment: ActivityResultCaller) {
        // Registering the same caller again replaces the earlier launcher. AndroidX requires
        // registerForActivityResult to be called before the caller reaches STARTED.
        accountLaunchers[fragment.toString()] =
            fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                oAuth.onLoginResult(OAuth.RC_AUTH, activityResult.resultCode, activityResult.data)
            }
    }

    /* Allows setting up account dashboard launcher within fragment
       It should be called before performing ANY account dashboard action, e.g. show
       A successful dashboard result logs the user out
     */
    private fun setupDashboardLauncher(fragment: ActivityResultCaller) {
        dashboardLaunchers[fragment.toString()] =
            fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK from the dashboard ends the session; cancelled or other
                    // result codes change nothing.
                    logout()
                }
            }
    }

    private fun shouldLogoutUserOnProfileFetchError(error: Throwable?): Boolean {
        // Trace: a ClassCastException or NullPointerException logs out. An HttpException with code
        // 500 or more keeps the session, and a lower code logs out. A SocketTimeoutException keeps
        // the session. A null or any other error logs out.
        return when (error) {
            is ClassCastException,
            is NullPointerException -> {
                RingLogger.info("Issues with the data or logic  while fetching user profile: $error; Logout user",)
                true
            }

            is HttpException -> {
                if (isTemporaryServerError(error)) {
                    RingLogger.info("Temporary server error while fetching user profile: $error; No logout user",)
                    false
                } else {
                    true
                }
            }

            else -> {
                if (isTemporaryNetworkError(error)) {
                    RingLogger.info("Temporary network error while fetching user profile: $error; No logout user",)
                    false
                } else {
                    RingLogger.info("Not handled error case while fetching user profile: $error; No logout user",)
                    true
                }
            }
        }
    }

    /**
     * Drops both launchers for this caller so the maps hold no reference to it after it is gone;
     * pass the same object used in setupActivityLauncher.
     */
    fun cleanActivityLauncher(caller: ActivityResultCaller) {
        accountLaunchers.remove(caller.toString())
        dashboardLaunchers.remove(caller.toString())
    }

    /**
     * Allows closing account dashboard
     *
     * @param context context of Activity
     */
    fun closeAccountDashboard(context: Context) {
        RingLogger.info("Send new intent to Account dashboard to close it", logCategory)
        context.sendBroadcast(AccountDashboardActivity.intentActionClose)
    }

    /* Returns actual User profile that has been already saved
       It may be used when displaying user profile after restarting app for example
       Returns current `UserProfile`, null if not available
     */
    fun getUserProfile(): UserProfile? {
        // A null or empty stored string yields null; otherwise the JSON saved by setUserProfile is
        // parsed back with Gson.
        with(tokenStorage.userProfile()) {
            when {
                this != null && this.isEmpty().not() -> {
                    return gson.fromJson(this, UserProfile::class.java)
                }
            }
            return null
        }
    }

    /**
     * Check if user is logged
     * @return true - when user is logged;
     *
     */
    fun isLogged(): Boolean = tokenStorage.isLoggedIn()

    /* Opens account page
       This method requires calling first setupAccountLauncher method before performing any action
     */
    fun login(activity: FragmentActivity) {
        RingLogger.info("Login performed on account launcher for: $activity, all available launchers: $accountLaunchers", logCategory)
        // Throws through onNotFoundAccountLauncher if setupActivityLauncher was not called with
        // this activity.
        accountLaunchers[activity.toString()]?.launch(getLoginIntent()) ?: onNotFoundAccountLauncher("Account", activity)
    }

    /* Removes all user data and posts the logout event
       [reason] logout cause
     */
    fun logout(reason: String? = null) {
        // The event is chosen from the stored logged-in state before removeAllData runs, so the
        // data clearing below cannot affect the choice.
        val event = when {
            isLogged() -> {
                UserLoggedOut(
                    reason ?: "User logged out"
                )
            }

            else -> {
                UserLoggedInFail(
                    reason ?: "User login failed"
                )
            }
        }

        RingLogger.info("User logged out", logCategory)
        // Clears the stored token, its expiry and the saved profile, so getUserProfile returns
        // null afterwards.
        tokenStorage.removeAllData()
        accountEvent.postValue(event)
    }

    override fun onUserLoggedIn() {
        RingLogger.info("User successfully logged. Start fetch profile", logCategory)
        profile(true)
    }

    override fun onUserLoggedOut(reason: String) {
        // Pending profile or token work in scope is cancelled first, so it cannot post events
        // after the logout event. The scope's Job itself stays active, so later calls can still
        // launch.
        scope.coroutineContext.cancelChildren()
        logout(reason)
    }

    /* Fetches current Account Profile, refreshing the access token first if needed */
    fun profile(isAfterLogin: Boolean = false) {
        // When the user is not logged in, nothing is fetched and no event is posted.
        if (isLogged().not()) {
            return
        }

        // A valid token goes straight to the fetch. Otherwise the token is refreshed first, and
        // that success path fetches the profile with the same isAfterLogin. A failed refresh goes
        // through the same error rules as a failed fetch.
        when (isAccessTokenValid()) {
            // An expired or missing token is refreshed first. The success path then fetches the
            // profile with the same isAfterLogin value.
            true -> fetchUserProfile(isAfterLogin)
            else -> oAuth.performActionWithFreshToken(
                { onFreshTokenResponse(it, isAfterLogin) },
                ::onProfileDownloadingError
            )
        }
    }

    /* Opens register page.
       This method requires calling first setupAccountLauncher method before performing any action
    */
    fun register(activity: FragmentActivity) {
        RingLogger.info("Register performed on account launcher for: $activity, all available launchers:$accountLaunchers", logCategory)
        // Same lookup as login, but the intent carries action_type=register.
        accountLaunchers[activity.toString()]?.launch(getRegisterIntent())
            ?: onNotFoundAccountLauncher("Account", activity)
    }

    /* Sets the local logged flag */
    fun setLogged(isLogged: Boolean) {
        // Only this in-memory flag changes; isLogged() reads tokenStorage, so this value does not
        // affect it.
        this.isLogged = isLogged
    }

    /* Allows setting up account and dashboard launchers within fragment
       It should be called before performing ANY action, e.g. login, show
     */
    fun setupActivityLauncher(caller: ActivityResultCaller) {
        // Both launchers are stored under the same caller key, so one call enables login, register
        // and showAccountDashboard for that caller.
        setupAccountLauncher(caller)
        setupDashboardLauncher(caller)
    }

    /* Opens account dashboard
       This method requires calling first setupDashboardLauncher method before performing any action
     */
    fun showAccountDashboard(
        activity: FragmentActivity,
        context: Context,
        listener: AccountDashboardWebViewWindowsListener
    ) {
        RingLogger.info("Show account dashboard performed on dashboard launcher for: $activity, all available launchers: $dashboardLaunchers", logCategory)
        // The dashboard intent is built before the lookup, and the activity's key selects the
        // launcher. Its RESULT_OK result is handled in setupDashboardLauncher.
        dashboardLaunchers[activity.toString()]?.launch(
            accountDashboard.getIntent(
                context,
                listener
            )
        ) ?: onNotFoundAccountLauncher("Dashboard", activity)
    }
}

/*
 * Runs sign-in, magic-link, password-reset and session-refresh requests by launching coroutines on
 * a main-thread scope that call the injected data source. Each Retrofit response goes through
 * handleServerResponse to a success callback or an error-code callback. Results leave through
 * LiveData: loginStatus and resetPasswordStatus carry Event-wrapped statuses, and accountEvent
 * carries login and logout events. Tokens and profiles are kept in accountRepository. A successful
 * login or token refresh always leads to a profile fetch, and only a successful profile fetch
 * publishes UserLoggedIn.
 */
package pl.lordator.android.appcoral.configuration

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.lordator.android.appcoral.account.AccountDataSource
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.account.AccountResponseSource
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.account.AuthorizationError
import pl.lordator.android.appcoral.account.MagicLinkAuthorizationError
import pl.lordator.android.appcoral.account.login.LoginRequest
import pl.lordator.android.appcoral.account.login.LoginResponse
import pl.lordator.android.appcoral.account.login.LoginWithMagicLinkRequest
import pl.lordator.android.appcoral.account.login.MagicLinkRequest
import pl.lordator.android.appcoral.account.login.UserProfile
import pl.lordator.android.appcoral.account.reset_password.ResetPasswordRequest
import pl.lordator.android.appcoral.ioc.component.PoliticoAppComponent
import pl.lordator.android.appcoral.utils.Event
import pl.lordator.android.appcoral.utils.handleServerResponse
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.internal.account.AccountEvent
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedIn
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedInFail
import pl.lordator.android.lib.apptemplate.internal.account.UserLoggedOut
import pl.lordator.android.lib.apptemplate.ioc.Injector
import retrofit2.Response

/**
 * Both lateinit fields are filled by the init block, so they are set before any public method can
 * run.
 */
class PoliticoAccount : Account() {

    @Inject
    lateinit var accountDataSource: AccountDataSource

    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Never reassigned, so isProvided always returns true.
     */
    private val provided = true
    /**
     * MainScope runs its coroutines on the main dispatcher. This is why the launched blocks can
     * assign LiveData.value directly, which is only allowed on the main thread.
     */
    private val scope = MainScope()

    /**
     * One stream serves magic-link sending, both login kinds, profile fetches and logout.
     * Observers tell them apart by the AccountResponseSource inside each status.
     */
    val loginStatus = MutableLiveData<Event<AccountResponseStatus>>()
    /**
     * Must be set before authorize(false) is called, or submitLogin does nothing. logout clears
     * it.
     */
    var loginRequest: LoginRequest? = null

    val resetPasswordStatus = MutableLiveData<Event<AccountResponseStatus>>()
    override val accountEvent = MutableLiveData<AccountEvent>()

    /**
     * Runs during construction, so the component must already be available from Injector when this
     * account is created.
     */
    init {
            (Injector.obtain().component() as PoliticoAppComponent).inject(this)
    }

    /**
     * Success and server errors are reported on loginStatus tagged SEND_MAGIC_LINK. A thrown
     * exception gives InternalError plus a Crashlytics record.
     */
    fun sendMagicLink(request: MagicLinkRequest) {
        scope.launch {
            try {
                val response = accountDataSource.sendMagicLink(request)
                handleMagicLinkResponse(response)
            } catch (t: Exception) {
                loginStatus.value = Event(AccountResponseStatus.InternalError)
                recordError(
                    MagicLinkAuthorizationError.GenericWithError(
                        "applicationId: ${request.applicationId}, " +
                                "applicationRoute:${request.applicationRoute} " +
                                "email empty: ${request.email.isNullOrEmpty()}", t
                    )
                )
            }
        }
    }
    /**
     * The completion is passed down the chain. It runs after the profile fetch finishes, or as
     * soon as the login request itself fails or throws.
     */
    fun loginWithMagicLink(logicLinkCode: String, completion: Runnable?) {
        scope.launch {
            try {
                val response =
                    accountDataSource.loginWithMagickLink(LoginWithMagicLinkRequest(logicLinkCode))
                handleLoginResponse(response, true, completion)
            } catch (t: Exception) {
                loginStatus.value = Event(AccountResponseStatus.InternalError)
                accountEvent.value = UserLoggedInFail("Error during login request - ${t.message}")
                recordError(MagicLinkAuthorizationError.GenericWithError(null, t))
                completion?.run()
            }
        }
    }

    /**
     * Failures show up only on resetPasswordStatus. Unlike the magic-link paths, nothing is sent
     * to Crashlytics here.
     */
    fun resetPassword(email: String) {
        scope.launch {
            try {
                val response = accountDataSource.resetPassword(ResetPasswordRequest(email))
                handleResetPasswordResponse(response)
            } catch (t: Exception) {
                resetPasswordStatus.value = Event(AccountResponseStatus.InternalError)
            }
        }
    }

    /**
     * Does nothing when loginRequest is null. A password login is marked isMagicLink = false and
     * has no completion to run.
     */
    private fun submitLogin() {
        loginRequest?.let {
            scope.launch {
                try {
                    val response = accountDataSource.login(it)
                    handleLoginResponse(response, false, null)
                } catch (t: Exception) {
                    loginStatus.value = Event(AccountResponseStatus.InternalError)
                    accountEvent.value = UserLoggedInFail("Error during login request - ${t.message}")
                }
            }
        }
    }

    /**
     * Clearing the profile makes isLogged return false at once. Both streams are updated
     * synchronously, so this must be called on the main thread.
     */
    override fun logout() {
        RingLogger.warning("Logout user")
        accountRepository.accessToken = null
        accountRepository.userProfile = null
        accountEvent.value = UserLoggedOut("User logged out")
        loginStatus.value = Event(AccountResponseStatus.Logout)
        loginRequest = null
    }

    /**
     * Does nothing when no token is stored. An expired token is refreshed first; any other token
     * goes straight to the profile fetch.
     */
    override fun refreshSession() {
        accountRepository.accessToken?.let {
            val expired = try {
                // A leeway of 0 means the token counts as expired as soon as its expiry time has
                // passed.
                JWT(it).isExpired(0)
            } catch (exception: DecodeException) {
                RingLogger.warning("DecodeException: ${exception.message}")
                recordError(
                    AuthorizationError.RefreshTokenWithError(
                        null,
                        Exception("Refresh session. Decode exception: $exception")
                    )
                )
                // A token that cannot be decoded is treated as not expired. It is then sent to the
                // profile fetch, where an unauthorized reply leads to logout.
                false
            }
            if (expired) {
                refreshAccessToken(it)
            } else {
                // Wraps the stored token in a LoginResponse so the login path's profile fetch can
                // be reused. The token is not stored again.
                fetchUserProfile(
                    LoginResponse(
                        authorization = it
                    ), null
                )
            }
        }
    }


    private fun refreshAccessToken(it: String) {
        scope.launch {
            try {
                val response = accountDataSource.refreshToken(it)
                handleRefreshResponse(response)
            } catch (e: Exception) {
                RingLogger.warning("Refresh token fail because server exception: ${e.message}")
                recordError(AuthorizationError.RefreshTokenWithError(null, e))
                accountEvent.value = UserLoggedInFail("Error during refresh token - ${e.message}")
            }
        }
    }

    /**
     * response.authorization is the credential sent to the profile endpoint. Exceptions become
     * InternalError and a UserLoggedInFail event, and the completion still runs.
     */
    private fun fetchUserProfile(response: LoginResponse, completion: Runnable?) {
        scope.launch {
            try {
                val userProfileResponse = accountDataSource.userProfile(response.authorization)
                handleUserProfileResponse(userProfileResponse, completion)
            } catch (e: Exception) {
                loginStatus.value = Event(AccountResponseStatus.InternalError)
                accountEvent.value =
                    UserLoggedInFail("Error during fetching user profile - ${e.message}")
                recordError(
                    AuthorizationError.RefreshProfileWithError(
                        null,
                        Exception("Fetch user profile exception: $e")
                    )
                )
                completion?.run()
            }

        }
    }

    /**
     * The Unit body is wrapped with a source tag so loginStatus observers know the magic-link
     * request succeeded.
     */
    private fun applyMagicLinkSent(unit: Unit) {
        loginStatus.value =
            Event(AccountResponseStatus.Success(unit, AccountResponseSource.SEND_MAGIC_LINK))
    }

    private fun applyMagicLinkError(code: Int) {
        loginStatus.value =
            Event(AccountResponseStatus.ServerError(code, AccountResponseSource.SEND_MAGIC_LINK))
    }

    private fun applyResetPasswordSent(unit: Unit) {
        resetPasswordStatus.value =
            Event(AccountResponseStatus.Success(unit, AccountResponseSource.RESET_PASSWORD))
    }

    private fun applyResetPasswordError(code: Int) {
        resetPasswordStatus.value =
            Event(AccountResponseStatus.ServerError(code, AccountResponseSource.RESET_PASSWORD))
    }

    /**
     * The new token is stored before the profile fetch starts, so getAccessToken returns it
     * immediately.
     */
    private fun applyRefreshSuccess(response: LoginResponse) {
        RingLogger.warning("Refresh token success")
        accountRepository.accessToken = response.authorization
        fetchUserProfile(response, null)
    }

    /**
     * Codes accepted by isUnauthorized end the session. Any other code leaves the stored token and
     * profile in place and only emits UserLoggedInFail.
     */
    private fun applyRefreshError(code: Int) {
        if (isUnauthorized(code)) {
            RingLogger.warning("Refresh token error")
            recordError(
                AuthorizationError.LogoutWithError(
                    null,
                    Exception("Logout by error after refresh token Error code: $code")
                )
            )
            logout()
        } else {
            RingLogger.warning("Refresh token fail with code $code")
            recordError(
                AuthorizationError.RefreshTokenWithError(
                    null,
                    Exception("Refresh token fail by error code: $code")
                )
            )
            accountEvent.value = UserLoggedInFail("Error during refresh token - code $code")
        }

    }

    /**
     * The token is stored first, but isLogged stays false until the profile arrives.
     */
    private fun applyLoginResponse(completion: Runnable?, it: LoginResponse) {
        accountRepository.accessToken = it.authorization
        fetchUserProfile(it, completion)
    }

    /**
     * Used for failed password and magic-link logins alike. isMagicLink only travels in the status
     * extras map, while the Crashlytics record is always a MagicLinkAuthorizationError.
     */
    private fun applyMagicLinkLoginError(
        isMagicLink: Boolean,
        completion: Runnable?,
        code: Int
    ) {
        loginStatus.value =
            Event(
                AccountResponseStatus.ServerError(
                    code,
                    AccountResponseSource.LOGIN,
                    mapOf("isMagicLink" to isMagicLink)
                )
            )
        accountEvent.value = UserLoggedInFail("Error during login request - code $code")
        recordError(
            MagicLinkAuthorizationError.GenericWithError(
                null,
                Exception("Error during login request - code $code")
            )
        )
        completion?.run()
    }


    /**
     * The base class handles its own flow first. Only when registration is not shown is the stored
     * loginRequest submitted.
     */
    override fun authorize(showRegistration: Boolean, activity: FragmentActivity) {
        super.authorize(showRegistration, activity)
        if (!showRegistration) {
            submitLogin()
        }
    }

    override fun getAccessToken(): String? = accountRepository.accessToken

    override fun getEmail(): String? = accountRepository.email

    /**
     * Based on the stored profile rather than the token, so a token saved during login does not
     * count until the profile fetch succeeds.
     */
    override fun isLogged(): Boolean = accountRepository.userProfile != null

    override fun isProvided(): Boolean = provided

    //----------------------------------------------------------------------------------------------
    // Response handling
    //----------------------------------------------------------------------------------------------

    private fun handleRefreshResponse(response: Response<LoginResponse>) {
        // A successful refresh stores the token and fetches the profile; an error code goes to
        // applyRefreshError.
        response.handleServerResponse(
            ::applyRefreshSuccess,
            ::applyRefreshError
        )

    }

    /**
     * Both branches get the completion, so it runs whether the profile call succeeds or returns an
     * error code.
     */
    private fun handleUserProfileResponse(response: Response<UserProfile>, completion: Runnable?) {
        response.handleServerResponse(
            { applyUserProfile(completion, it) },
            { applyUserProfileError(completion, it) }
        )
    }


    /**
     * An unauthorized code logs out; any other code reports InternalError and a failed login. The
     * completion runs after either branch.
     */
    private fun applyUserProfileError(completion: Runnable?, code: Int) {

        RingLogger.warning("Error during fetching user profile - code $code")
        if (isUnauthorized(code)) {
            recordError(
                AuthorizationError.LogoutWithError(
                    null,
                    Exception("Logout by error after fetch profile. Error code: $code")
                )
            )
            logout()
        } else {
            loginStatus.value = Event(AccountResponseStatus.InternalError)
            accountEvent.value = UserLoggedInFail("Error during fetching user profile - $code")
            recordError(
                AuthorizationError.RefreshProfileWithError(
                    null,
                    Exception("Login fail by error after fetch profile. User logged in. Error code:$code")
                )
            )
        }
        completion?.run()
    }



    /**
     * The profile is stored before events are posted, so an observer reacting to UserLoggedIn
     * already sees isLogged as true.
     */
    private fun applyUserProfile(completion: Runnable?, userProfile: UserProfile) {
        RingLogger.info("User profile fetched successfully")
        accountRepository.userProfile = userProfile
        loginStatus.value = Event(AccountResponseStatus.Success(Unit, AccountResponseSource.LOGIN))
        accountEvent.value = UserLoggedIn(userProfile)
        completion?.run()

    }

    private fun handleLoginResponse(
        response: Response<LoginResponse>,
        isMagicLink: Boolean,
        completion: Runnable?
    ) {
        // On success the token is stored and the profile fetch starts with the same completion. On
        // an error code the login is reported as failed.
        response.handleServerResponse(
            { applyLoginResponse(completion, it) },
            { applyMagicLinkLoginError(isMagicLink, completion, it) }
        )

    }


    private fun handleResetPasswordResponse(response: Response<Unit>) {
        response.handleServerResponse(
            this::applyResetPasswordSent,
            this::applyResetPasswordError
        )
    }

    private fun handleMagicLinkResponse(response: Response<Unit>) {
        response.handleServerResponse(
            this::applyMagicLinkSent,
            this::applyMagicLinkError
        )
    }

    /**
     * Sends pending reports right away instead of waiting for the next app launch.
     */
    private fun recordError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        FirebaseCrashlytics.getInstance().sendUnsentReports()
    }
}

/*
 * Runs an authorization-code login through AppAuth and keeps the resulting tokens in TokenStorage.
 * getAccountIntent builds the login intent, and the host activity passes its result to
 * onLoginResult. A valid code is exchanged for tokens in requestSessionToken, and
 * handleSessionTokenResponse stores the access token, expiry and refresh token, then tells the
 * delegate. performActionWithFreshToken later uses the stored refresh token and hands the new
 * TokenResponse to callbacks without storing it. The delegate must be set before results arrive,
 * or the login and logout notifications are skipped.
 */
package pl.lordator.android.lib.onetkonto.oauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import com.evrolio.logger.RingLogCategory
import com.evrolio.logger.RingLogger
import java.security.SecureRandom
import java.util.Date
import net.openid.appauth.AuthorizationException
import pl.lordator.android.lib.onetkonto.configuration.OnetAccountConfiguration
import pl.lordator.android.lib.onetkonto.storage.TokenStorage

/**
 * customHeaders is used only to build clientAuth, so those headers are sent only on requests that
 * use clientAuth.
 */
class OAuth(private val onetAccountConfiguration: OnetAccountConfiguration,
            private val tokenStorage: TokenStorage,
            private val authService: AuthorizationService,
            customHeaders: Map<String, String>) {

    private val logCategory by lazy { RingLogCategory.SSO }
    internal var delegate: Delegate? = null
    private val authorizationEndpoint = Uri.parse(this.onetAccountConfiguration.authorizationUrl)
    private val tokenEndpoint = Uri.parse(this.onetAccountConfiguration.tokenUrl)
    private val redirectUri = Uri.parse(this.onetAccountConfiguration.redirectUri)
    private val serviceConfig = AuthorizationServiceConfiguration(authorizationEndpoint, tokenEndpoint)
    /**
     * A null secret becomes an empty string here. requestSessionToken skips clientAuth when the
     * secret is null or empty, but the refresh request always uses it.
     */
    private var clientAuth: ClientAuthentication = ClientSecretBasicWithHeaders(
        this.onetAccountConfiguration.clientSecret ?: "", customHeaders
    )

    /**
     * An empty stored refresh token yields null, which makes performActionWithFreshToken report an
     * error instead of sending a request.
     */
    private fun getTokenRequest(): TokenRequest? {
        val refreshToken = tokenStorage.refreshToken
        return if (refreshToken.isEmpty()) null
        else TokenRequest.Builder(
            serviceConfig, onetAccountConfiguration.clientId
        )
            .setRefreshToken(refreshToken)
            .setRedirectUri(redirectUri)
            .setGrantType("refresh_token")
            .build()
    }

    /**
     * An empty code is handled the same as a missing one: the login is reported as a logout.
     */
    private fun handleLoginSuccess(authorizationResponse: AuthorizationResponse) {
        authorizationResponse.authorizationCode
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.run {
                RingLogger.info("Save master token", logCategory)
                // requestSessionToken returns Unit, which is non-null, so the ?: branch below runs
                // only when the code is null or empty.
                requestSessionToken(authorizationResponse)
            } ?: run {
            RingLogger.error("Login authorization response fail. authorizationCode is null or empty", logCategory)
            delegate?.onUserLoggedOut("Login authorization response fail. authorizationCode is null or empty")
        }
    }

    /**
     * The exception is only logged. Success depends solely on a non-empty access token in the
     * response.
     */
    private fun handleSessionTokenResponse(tokenResponse: TokenResponse?, authorizationException: AuthorizationException?) {
        authorizationException?.run { RingLogger.error("Authorization exception $this", logCategory) }
        tokenResponse?.accessToken
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                RingLogger.info("Save access token", logCategory)
                tokenStorage.saveAccessToken(it)
                // Inside this block tokenResponse is known to be non-null. A missing expiry or
                // refresh token is only logged and does not stop the login.
                saveExpirationTime(tokenResponse.accessTokenExpirationTime)
                saveRefreshToken(tokenResponse.refreshToken)
                // This is called only after the access token and any available expiry and refresh
                // token have been written.
                delegate?.onUserLoggedIn()
            } ?: run {
            // A null response uses the first message. A response whose access token is null or
            // empty uses the second.
            RingLogger.error(
                if (tokenResponse == null) "Missing token after authorization" else "Missing response after request access token",
                logCategory
            )
            delegate?.onUserLoggedOut(
                if (tokenResponse == null) "Missing token after authorization" else "Missing response after request access token"
            )
        }
    }

    private fun onRefreshTokenResponse(
        tokenResponse: TokenResponse?,
        onSuccess: (token: TokenResponse) -> Unit,
        onError: (reason: Exception) -> Unit
    ) {
        // Any non-null response counts as success, even one without an access token. Only a null
        // response triggers onError.
        tokenResponse?.run { onSuccess(this) } ?: run {
            RingLogger.error("Token response is null", logCategory)
            onError(Exception("Token response is null"))
        }
    }

    private fun requestSessionToken(authorizationResponse: AuthorizationResponse) {
        // With no secret, the exchange is sent without client authentication, so customHeaders are
        // not sent either. Otherwise it carries the Basic header plus customHeaders.
        when {
            onetAccountConfiguration.clientSecret.isNullOrEmpty() -> {
                authService.performTokenRequest(
                    authorizationResponse.createTokenExchangeRequest(),
                    this::onSessionTokenWithoutClientAuth
                )
            }
            else -> {
                authService.performTokenRequest(
                    authorizationResponse.createTokenExchangeRequest(),
                    clientAuth,
                    this::onSessionTokenWithClientAuth
                )
            }
        }
    }

    /**
     * Date(Long) reads the value as milliseconds since the epoch. A null value only logs, and the
     * stored date is not written.
     */
    private fun saveExpirationTime(expirationTime: Long?) {
        expirationTime
            ?.let { Date(it) }
            ?.run {
                RingLogger.info("Save expiration token date: $this", logCategory)
                tokenStorage.saveExpirationAccessTokenDate(this)
            } ?: RingLogger.error("Missing accessTokenExpirationTime", logCategory)
    }

    /**
     * A null refresh token is not written, so storage is not updated by this call.
     */
    private fun saveRefreshToken(refreshToken: String?) {
        refreshToken
            ?.run {
                RingLogger.info("Save refresh token", logCategory)
                tokenStorage.saveRefreshToken(this)
            }
            ?: RingLogger.error("Missing refreshToken", logCategory)
    }

    /**
     * additionalParams are added to the authorization request (empty by default). Each call gets a
     * new random state.
     */
    fun getAccountIntent(additionalParams: Map<String, String> = mapOf()): Intent {
        val request = AuthorizationRequest.Builder(
            serviceConfig,
            onetAccountConfiguration.clientId,
            "code",
            redirectUri
        )
            .setAdditionalParameters(additionalParams)
            .setState(generateState())
            .build()
        return authService.getAuthorizationRequestIntent(request)
    }

    /**
     * 16 random bytes in URL-safe Base64 without padding or line breaks give a 22-character state
     * string.
     */
    private fun generateState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return android.util.Base64.encodeToString(
            bytes,
            android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING
        )
    }

    /**
     * Results with any other request code are logged and ignored. Any result code other than
     * RESULT_OK is treated as a user cancellation.
     */
    fun onLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_AUTH) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.run {
                        val authorizationResponse: AuthorizationResponse? = AuthorizationResponse.fromIntent(this)
                        val ex = AuthorizationException.fromIntent(this)
                        // Both checks are needed. If the response is null with no exception, the
                        // message reads "null" for the exception text.
                        if (ex == null && authorizationResponse != null) {
                            handleLoginSuccess(authorizationResponse)
                        } else {
                            "Login result exception ${ex?.localizedMessage}".also { message ->
                                RingLogger.error(message, logCategory)
                                delegate?.onUserLoggedOut(message)
                            }
                        }
                    } ?: run {
                        RingLogger.error("Handle empty data onLoginResult", logCategory)
                        delegate?.onUserLoggedOut("Login result exception. Result data is null")
                    }
                }
                else -> {
                    RingLogger.error("Handle cancel by user onLoginResult with result code $resultCode", logCategory)
                    delegate?.onUserLoggedOut("User cancel login process")
                }
            }
        } else {
            RingLogger.error("Handle and ignore request for incorrect requestCode $requestCode", logCategory)
        }
    }

    /**
     * This callback and the next differ only in their log line. Both pass the result on to
     * handleSessionTokenResponse.
     */
    private fun onSessionTokenWithoutClientAuth(tokenResponse: TokenResponse?, authorizationException: AuthorizationException?) {
        RingLogger.info("Request session token without client auth", logCategory)
        handleSessionTokenResponse(tokenResponse, authorizationException)
    }

    private fun onSessionTokenWithClientAuth(tokenResponse: TokenResponse?, authorizationException: AuthorizationException?) {
        RingLogger.info("Request session token with client auth", logCategory)
        handleSessionTokenResponse(tokenResponse, authorizationException)
    }

    fun performActionWithFreshToken(onSuccess: (token: TokenResponse) -> Unit, onError: (reason: Exception) -> Unit) {
        getTokenRequest()
            ?.run {
                RingLogger.info("Perform action with fresh token", logCategory)
                // The refresh always uses clientAuth. An AuthorizationException is passed to
                // onError directly as the reason.
                authService.performTokenRequest(this, clientAuth) { tokenResponse, authorizationException ->
                    when {
                        authorizationException == null ->
                            onRefreshTokenResponse(tokenResponse, onSuccess, onError)
                        else -> onError(authorizationException)
                    }
                }
            } ?: onError(Exception("Token request not exist, because tokenRequest is null"))
    }

    /**
     * Receives the login outcome. onUserLoggedOut gets a readable reason for every failure and
     * cancellation path in onLoginResult.
     */
    interface Delegate {
        fun onUserLoggedIn()
        fun onUserLoggedOut(reason: String)
    }

    companion object {
        /**
         * The login intent must be started with this request code, or onLoginResult ignores the
         * result.
         */
        const val RC_AUTH = 13903
    }
}

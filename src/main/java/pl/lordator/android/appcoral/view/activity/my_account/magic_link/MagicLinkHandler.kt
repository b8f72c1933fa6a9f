/*
 * Processes an incoming intent that carries a magic link: it checks the link path and the required
 * query parameters, matches the link's applicationId against the local one, then starts a login
 * with the link's token and watches the account's loginStatus. The observer callbacks turn the
 * login result into a MagicLinkState. The completion function later turns that state into either a
 * deep link to the link's route (plus a delayed composer message) or the error activity, then
 * unregisters the observer and resets. state, route, userType, token and applicationId are shared
 * between handleIntent and completion, so completion relies on handleIntent having run first.
 */
package pl.lordator.android.appcoral.view.activity.my_account.magic_link

import app.analytics.OnetEventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrolio.logger.RingLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lordator.android.appcoral.account.AccountRepository
import pl.lordator.android.appcoral.account.AccountResponseSource
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.account.MagicLinkAuthorizationError
import pl.lordator.android.appcoral.configuration.PoliticoAccount
import pl.lordator.android.appcoral.configuration.PoliticoBookmarks
import app.di.AppComponentImpl
import pl.lordator.android.appcoral.utils.Event
import pl.lordator.android.lib.analytics.onet.OnetAnalytics
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentCompletionAction
import pl.lordator.android.lib.apptemplate.configuration.CustomIntentHandler
import pl.lordator.android.lib.apptemplate.internal.account.Account
import pl.lordator.android.lib.apptemplate.ioc.Injector
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerData
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager
import app.resources2.StringResources

@Singleton
class MagicLinkHandler @Inject constructor(
    private val context: Context
) : CustomIntentHandler {

    /**
     * Coroutines launched here run on the main dispatcher, so composeGlobal is called on the main
     * thread.
     */
    private val scope = MainScope()
    /**
     * These fields are filled by the init block through the app component, not by the constructor.
     */
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var account: Account
    @Inject
    lateinit var genericComposerManager: GenericComposerManager
    @Inject
    lateinit var analytics: OnetAnalytics
    @Inject
    lateinit var bookmarks: PoliticoBookmarks


    /**
     * Success is the idle value: completion maps it to None. Loading means the login succeeded and
     * the route should open, and Invalid carries the error type for the error screen.
     */
    private var state: MagicLinkState = MagicLinkState.Success
    private var magicLinkUri: Uri? = null

    private var route: String? = null
    /**
     * applicationId and token are lateinit and get set only when their query parameter is present,
     * so reading them before that would throw.
     */
    private lateinit var applicationId: String
    private var userType: String? = null
    private lateinit var token: String

    /**
     * Kept as a field so that the same instance can be passed to removeObserver later.
     */
    private val loginStatusObserver = Observer { status: Event<AccountResponseStatus> ->
        handleAccountResponse(status)
    }

    init {
        (Injector.obtain().component() as AppComponentImpl).inject(this)
    }

    private fun executeExperience() {
        RingLogger.info("Executing magic link experience")
        // Without a userType nothing is tracked or composed; the method only logs and returns.
        val _userType = userType ?: return RingLogger.error("User type is null")
        RingLogger.info("Magic link authorization successful")
        with(OnetEventTracker) { analytics.magicLinkAuthorizationSuccessful() }

        scope.launch {
            // The composer runs 2000 ms after the login success, not right away.
            delay(2000)
            val composerData = GenericComposerData()
            composerData.customVariables[REG_INCENTIVE_PRODUCT_ID] =
                AUTHORIZATION_CONFIRMATION_INCENTIVE
            composerData.customVariables[USER_TYPE_ID] = _userType
            RingLogger.info("Composing global with data: $composerData")
            genericComposerManager.composeGlobal(composerData)
        }
    }

    private fun getPoliticoAccount(): PoliticoAccount = account as PoliticoAccount

    private fun isValidMagicLink(intent: Intent): Boolean {
        RingLogger.info("Checking if magic link is valid")
        val magicLinkData = context.getString(StringResources.magic_link_path)
        // The match is a substring check on the whole URI string, so the path may appear anywhere
        // in it.
        val uri = intent.data
            ?.takeIf { it.toString().contains(magicLinkData) }
        if (uri == null) {
            RingLogger.warning("Magic link not contains magic link path - ignored")
            return false
        }
        magicLinkUri = uri
        // mapOf keeps insertion order, so the parameters are read as route, applicationId,
        // userType, then token. The loop stops at the first missing one after the earlier setters
        // have already run. For example, a link with only applicationRoute and applicationId sets
        // those two, marks the state Invalid(GENERIC), and leaves token holding whatever it held
        // before. An empty value is not null and is accepted.
        mapOf<String, (String) -> Unit>(
            APPLICATION_ROUTE_ID to { value -> route = value },
            APPLICATION_ID_ID to { value -> applicationId = value },
            USER_TYPE_ID to { value -> userType = value },
            TOKEN_ID to { value -> token = value }
        ).forEach { (query, function) ->
            val value = uri.getQueryParameter(query)
            when (value) {
                null -> {
                    RingLogger.error("Magic link is invalid, missing required parameter: $query")
                    state = MagicLinkState.Invalid(MagicLinkErrorType.GENERIC)
                    reportError(MagicLinkAuthorizationError.MissingQueryParams(uri.toString()))
                    return false
                }
                else -> {
                    function.invoke(value)
                }
            }
        }
        return true
    }

    private fun validateApplicationId(): Boolean {
        val localAppId = accountRepository.applicationId
        val remoteAppId = applicationId
        // The comparison ignores case, so "ABC" and "abc" match.
        val matches = remoteAppId.lowercase() == localAppId.lowercase()
        if (!matches) {
            state = MagicLinkState.Invalid(MagicLinkErrorType.OTHER_DEVICE)
            RingLogger.error("Magic link is invalid, applicationId is not matching, local: $localAppId, remote: $remoteAppId")
            // The route goes into the error report only as a parsed Uri. It is null if the route
            // is absent or fails to parse.
            val routeUri = route?.let { runCatching { Uri.parse(it) }.getOrNull() }
            reportError(MagicLinkAuthorizationError.AppIdMismatchWithDetails(localAppId, remoteAppId, routeUri))
        }
        RingLogger.info("ApplicationId matching: $matches")
        return matches
    }

    private fun handleAccountResponse(response: Event<AccountResponseStatus>) {
        RingLogger.info("Magic link checking status: $response")
        when (val status = response.peekContent()) {
            is AccountResponseStatus.Success<*> -> handleSuccess(status)
            is AccountResponseStatus.ServerError -> handleServerError(status)
            is AccountResponseStatus.InternalError -> handleInternalError()
            AccountResponseStatus.Logout -> RingLogger.info("User logged out")
        }
    }

    private fun handleInternalError() {
        RingLogger.error("Magic link is invalid, internal error")
        state = MagicLinkState.Invalid(MagicLinkErrorType.GENERIC)
        reportError(MagicLinkAuthorizationError.GenericWithError(token, null))
    }

    private fun handleServerError(response: AccountResponseStatus.ServerError) {
        RingLogger.error("Magic link checking server error source ${response.source}")
        when (response.source) {
            // Only a LOGIN failure marks the link as expired. Errors from other sources leave the
            // state unchanged.
            AccountResponseSource.LOGIN -> {
                RingLogger.error("Magic link is invalid, server error $response ")
                state = MagicLinkState.Invalid(MagicLinkErrorType.EXPIRED_LINK)
                reportError(MagicLinkAuthorizationError.LinkExpiredWithUrl(token))
            }
                   else -> {
            }
        }
    }

    private fun handleSuccess(status: AccountResponseStatus.Success<*>) {
        RingLogger.info("Magic link checking success source ${status.source}")
        when (status.source) {
            AccountResponseSource.LOGIN -> {
                RingLogger.info("Magic link is valid, passing data to Main Activity.")
                bookmarks.syncBookmarkedArticles()
                // Loading is the state that completion turns into openDeepLink.
                state = MagicLinkState.Loading
            }
            else -> {}
        }
    }

    private fun openDeepLink(): CustomIntentCompletionAction {
        RingLogger.info("Magic link is valid, opening destination from route")
        executeExperience()
        // The route string is passed as it is. It is null only if the state was reset before this
        // point.
        return route?.let { CustomIntentCompletionAction.DeepLink(it) }
            ?: CustomIntentCompletionAction.None
    }

    /**
     * Always returns None. The error activity is started only when the state is Invalid.
     */
    private fun openErrorActivity(activity: Activity) = CustomIntentCompletionAction.None
        .also {
            RingLogger.error("Magic link is invalid, opening error activity $state")
            (state as? MagicLinkState.Invalid)?.let {
                MagicLinkErrorActivity.start(activity, it.errorType)
            }
            val error = Exception("Magic link is invalid")
            // token is unset when the link lacked its parameters, so the isInitialized check sends
            // null instead of throwing.
            reportError(MagicLinkAuthorizationError.GenericWithError(if (::token.isInitialized) token else null, error))
            return@also
        }

    private fun reportError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // Each error is recorded and the pending reports are sent at once, without waiting for the
        // next launch.
        FirebaseCrashlytics.getInstance().sendUnsentReports()
    }

    private fun removeMagicLinkFromIntent(intent: Intent): Intent {
        val magicLinkData = context.getString(StringResources.magic_link_path)
        // Only a data URI containing the magic link path is cleared; any other URI stays. The same
        // intent instance is returned in both cases.
        intent.data?.takeIf { it.toString().contains(magicLinkData) }
            ?.also {
                RingLogger.info("Removing magic link from intent")
                intent.data = null
            }
            ?: return intent
        return intent
    }

    private fun resetState() {
        // Only state and route are cleared; userType, token and applicationId keep their values
        // until the next link overwrites them.
        state = MagicLinkState.Success
        route = null
    }

    /**
     * Each access builds a new lambda. The action is computed before the observer is removed and
     * resetState runs, because openDeepLink reads route and openErrorActivity reads state.
     */
    override val completion: (Activity) -> CustomIntentCompletionAction
        get() = { activity ->
            RingLogger.info("Magic link handler completion: $state")
            val action = when (state) {
                is MagicLinkState.Loading -> openDeepLink()
                is MagicLinkState.Invalid -> openErrorActivity(activity)
                else -> CustomIntentCompletionAction.None
            }
            getPoliticoAccount().loginStatus.removeObserver(loginStatusObserver)
            resetState()
            action
        }

    override fun handleIntent(intent: Intent, callback: Runnable) {
        RingLogger.info("Handling magic link intent")
        // The observer from an earlier link is removed first, so that it stays unregistered if
        // this link fails validation.
        getPoliticoAccount().loginStatus.removeObserver(loginStatusObserver)
        // The && short-circuits, so validateApplicationId only runs after every parameter was
        // found. This guarantees the lateinit applicationId and token are initialised before they
        // are read here; a link missing its token is reported without one.
        if (isValidMagicLink(intent) && validateApplicationId()) {
            getPoliticoAccount().loginStatus.observeForever(loginStatusObserver)
            RingLogger.info("Magic link is valid, validating if it's not expired")
            // The callback is handed to the login call here. On an invalid link it runs at once
            // instead.
            getPoliticoAccount().loginWithMagicLink(token, callback)
        } else {
            callback.run()
        }
        // The link is removed from the intent in both branches, after the token has already been
        // read.
        removeMagicLinkFromIntent(intent)
    }

    companion object {
        /**
         * Query parameter names that must all be present in the magic link.
         */
        private const val APPLICATION_ROUTE_ID = "applicationRoute"
        private const val APPLICATION_ID_ID = "applicationId"
        private const val USER_TYPE_ID = "userType"
        private const val TOKEN_ID = "token"

        /**
         * Keys and values written into the composer's custom variables after a successful
         * authorization.
         */
        private const val REG_INCENTIVE_PRODUCT_ID = "reg_incentive_product"
        private const val AUTHORIZATION_CONFIRMATION_INCENTIVE = "authorization_confirmation"
    }
}

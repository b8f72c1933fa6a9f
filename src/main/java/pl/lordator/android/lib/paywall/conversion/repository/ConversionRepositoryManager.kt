/*
 * Decides, for each Play subscription that playAccessVerifier reports, whether an external
 * conversion is sent and for which user. tryCreateExternalConversion checks login and
 * handleFakeUsers, then handles each active subscription that has a sku and termId in its own
 * detached chain on Schedulers.single(). The logged-in user or a stored fake user is chosen, and
 * the conversion stored for that user and sku is compared to skip repeats. A stored fake user can
 * be swapped for the logged-in one through replaceUserApi. Preferences hold the fake and converted
 * identities, the stored conversions and an error flag that stops later sends.
 */
package pl.lordator.android.lib.paywall.conversion.repository

import com.evrolio.logger.RingLogger
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.analytics.PaidEvent
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics
import pl.lordator.android.lib.paywall.conversion.api.ConversionApiClient
import pl.lordator.android.lib.paywall.conversion.data.ExternalConversionError
import pl.lordator.android.lib.paywall.conversion.data.sendToFirebase
import pl.lordator.android.lib.paywall.noConfigured
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.reftoken.PianoRefToken
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionStatus
import pl.lordator.android.lib.paywall.subscription.play.data.isActive
import pl.lordator.android.lib.paywall.user.api.ReplaceUserApi
import pl.lordator.android.lib.paywall.user.api.data.ReplaceUserResponseStatus
import pl.lordator.android.lib.paywall.user.data.User
import pl.lordator.android.lib.paywall.user.data.UserAuthData
import pl.lordator.android.lib.paywall.user.helpers.EmailBuilder
import io.reactivex.Observable

/**
 * All collaborators are injected; the class holds no fields of its own beyond them, and persistent
 * state lives in preferences.
 */
class ConversionRepositoryManager @Inject constructor(
    private val conversionApiClient: ConversionApiClient,
    private val playAccessVerifier: PlayAccessVerifier,
    private val replaceUserApi: ReplaceUserApi,
    private val account: PaywallAccount,
    private val configuration: PaywallConfiguration,
    private val preferences: PaywallPreferences,
    private val paidEventAnalytics: PaidEventAnalytics,
) :
    ConversionRepository {

    /**
     * Emits false at once, without asking Play, when the user is not logged in and fake users are
     * not handled. Otherwise it emits true for every list that hasAccess emits, after starting
     * conversion work for that list. The true does not say whether anything was sent, because that
     * work runs detached. An error from hasAccess still reaches the caller through doOnNext and
     * map.
     */
    override fun tryCreateExternalConversion(loggedIn: Boolean): Observable<Boolean> {
        if (!loggedIn && !configuration.handleFakeUsers) {
            return Observable.just(false)
        }

        return playAccessVerifier.hasAccess().doOnNext { subscriptions ->
            subscriptions.forEach { subscription ->
                executeExternalConversionOnActiveSubscriptions(subscription)
            }
        }
            .map { true }
    }

    /**
     * Only ACTIVE results with a non-empty sku and termId go further; for example, an ACTIVE
     * result whose termId is "" is logged and dropped here.
     */
    private fun executeExternalConversionOnActiveSubscriptions(subscriptionResult: SubscriptionResult) {
        val sku = subscriptionResult.sku
        val termId = subscriptionResult.termId

        if (subscriptionResult.subscriptionStatus != SubscriptionStatus.ACTIVE || sku.isNullOrEmpty() || termId.isNullOrEmpty()) {
            RingLogger.info(
                "Execute external conversion skip. No sku or termId in SubscriptionResult",
                logCategory
            )
            return
        }

        // Each subscription gets its own subscription on Schedulers.single(). Failures are only logged
        // and never reach the stream returned to the caller.
        executeExternalConversionOnSubscription(subscriptionResult)
            .subscribeOn(Schedulers.single())
            .subscribe(
                {
                    RingLogger.info(
                        "Execute external conversion called: ${it.sku}",
                        logCategory
                    )
                },
                { error ->
                    RingLogger.error(
                        "Execute external conversion called exception ${error.message}",
                        logCategory
                    )
                }
            )
    }

    /**
     * The send logic runs inside doOnNext only when the chain is subscribed, so an exception
     * thrown there lands in the error handler of executeExternalConversionOnActiveSubscriptions.
     */
    private fun executeExternalConversionOnSubscription(subscription: SubscriptionResult): Observable<SubscriptionResult> {
        RingLogger.info(
            "External conversion: isActive - ${subscription.isActive()}, isLogged - ${isLogged()}",
            logCategory
        )

        return Observable.just(subscription).doOnNext { subscriptionResult ->
            sendOnlyNewAndActiveConversionForLoggedInUser(subscriptionResult)
        }
    }

    private fun sendOnlyNewAndActiveConversionForLoggedInUser(newSubscriptionResult: SubscriptionResult) {
        // ignoreSendingConversion also returns true once a conversion error has been saved, so
        // after a failed user replacement nothing more is sent.
        if (ignoreSendingConversion(newSubscriptionResult)) {
            RingLogger.info(
                "Ignore sending conversion call, isActive: ${newSubscriptionResult.isActive()}, isLogged: ${isLogged()}x",
                logCategory
            )
            return
        }

        val activeTermId = newSubscriptionResult.termId
        val originalJson = newSubscriptionResult.originalJson

        // Both values are passed to every send path, so a missing one stops the flow here. The
        // Firebase report uses "Null json" when originalJson is null and the raw value when it is
        // empty.
        if (
            activeTermId.isNullOrEmpty() ||
            originalJson.isNullOrEmpty()
        ) {
            val firebaseMessage = "Can't send conversion termId is $activeTermId"

            RingLogger.error(firebaseMessage, logCategory)
            ExternalConversionError(
                firebaseMessage,
                originalJson ?: "Null json"
            ).sendToFirebase()

            return
        }

        newSubscriptionResult.termId = activeTermId

        if (isLogged()) {
            sendConversionForLoggedUsers(newSubscriptionResult, activeTermId, originalJson)
        } else {
            sendConversionForNotLoggedUsers(newSubscriptionResult, activeTermId, originalJson)
        }
    }

    private fun sendConversionForNotLoggedUsers(
        newSubscriptionResult: SubscriptionResult,
        activeTermId: String,
        originalJson: String
    ) {
        val savedConvertedUser = getSavedConvertedUser()

        // Branches on the saved converted user being absent, real or fake; the else branch reuses
        // the stored fake identity and skips repeats through sendOnlyNewSubscription.
        when {
            savedConvertedUser == null -> {
                RingLogger.info(
                    "No converter user saved. Send conversion for not logged fake user.",
                    logCategory
                )
                conversionApiClient.sendConversion(
                    newSubscriptionResult,
                    activeTermId,
                    originalJson,
                    getFakeUser()
                )
            }

            // A real user was converted earlier but nobody is logged in now. If that user's stored
            // result for this sku matches, the send is skipped; otherwise it goes out for the fake
            // user, not for the saved real one.
            !savedConvertedUser.isFake -> {
                val convertedSubscription = preferences.readConversionSubscriptionResult(
                    savedConvertedUser.identifier,
                    newSubscriptionResult.sku
                )

                if (newSubscriptionResult.isTheSame(convertedSubscription)) {
                    RingLogger.info(
                        "Ignore sending conversion call. Conversion already sent for this user",
                        logCategory
                    )
                } else {
                    conversionApiClient.sendConversion(
                        newSubscriptionResult,
                        activeTermId,
                        originalJson,
                        getFakeUser()
                    )
                }
            }

            else -> sendOnlyNewSubscription(
                newSubscriptionResult,
                activeTermId,
                originalJson,
                savedConvertedUser
            )
        }
    }

    /**
     * With no saved converted user, the conversion goes to the logged user, and a saved fake user
     * is moved over to the logged user. A saved real user goes through sendOnlyNewSubscription
     * with that saved user, which need not be the one logged in now.
     */
    private fun sendConversionForLoggedUsers(
        newSubscriptionResult: SubscriptionResult,
        activeTermId: String,
        originalJson: String
    ) {
        val savedConvertedUser = getSavedConvertedUser()
        val loggedUser = getLoggedUser()

        RingLogger.info(
            "Send conversion for logged users, saved converted user: $savedConvertedUser, logged user: $loggedUser",
            logCategory
        )

        when {
            savedConvertedUser == null -> conversionApiClient.sendConversion(
                newSubscriptionResult,
                activeTermId,
                originalJson,
                loggedUser
            )

            savedConvertedUser.isFake -> changeFakeUserToReal(
                newSubscriptionResult,
                loggedUser,
                activeTermId,
                originalJson
            )

            else -> sendOnlyNewSubscription(
                newSubscriptionResult,
                activeTermId,
                originalJson,
                savedConvertedUser
            )
        }
    }

    /**
     * Returns without any send when the Piano configuration held by replaceUserApi is not set up.
     */
    private fun changeFakeUserToReal(
        newSubscriptionResult: SubscriptionResult,
        currentUser: User,
        activeTermId: String,
        originalJson: String
    ) {
        if (replaceUserApi.pianoConfiguration.noConfigured()) {
            return
        }

        val fakeUser = getFakeUser()

        // The fake user's stored result for this sku carries that user's auth data in
        // assignedUser, and the replace call needs it.
        val fakeUserSubscriptionResult =
            preferences.readConversionSubscriptionResult(fakeUser.identifier, newSubscriptionResult.sku)

        val userAuthData =
            UserAuthData(currentUser.accessToken, currentUser.clientId, currentUser.userRef)
        val fakeUserAuthData = fakeUserSubscriptionResult?.assignedUser
        RingLogger.info("Change fake user: $fakeUser to real user: $currentUser", logCategory)

        // Falls back to a plain conversion for the real user and leaves the fake user's stored
        // record as it is.
        if (fakeUserAuthData == null) {
            RingLogger.error(
                "Replace user conversion error: fakeUserAuthData is null. Not assigned user",
                logCategory
            )
            conversionApiClient.sendConversion(
                newSubscriptionResult,
                activeTermId,
                originalJson,
                currentUser,
                false
            )

            return
        }

        // replaceFakeUser returns its response directly, so the call completes synchronously on
        // the Schedulers.single() thread.
        val response = replaceUserApi.replaceFakeUser(fakeUserAuthData.authData, userAuthData)
        val success = response.success

        when {
            success != null -> {
                // Only DELETED and REPLACED have branches; any other status leads to no action.
                when (success.replaceUserResponseStatus) {
                    ReplaceUserResponseStatus.DELETED -> {
                        // Read before the send, so the event carries the fake user's conversionId
                        // as it was before the new conversion.
                        val originalFakeUserSubscription =
                            preferences.readConversionSubscriptionResult(
                                fakeUser.identifier,
                                newSubscriptionResult.sku
                            )
                        // The event is sent only when sendConversion returns true. The logged
                        // user's conversionId is read after the send, to pair it with the old one.
                        if (conversionApiClient.sendConversion(
                                newSubscriptionResult,
                                activeTermId,
                                originalJson,
                                currentUser,
                                false
                            )
                        ) {
                            val newLoggedInUserSubscription =
                                preferences.readConversionSubscriptionResult(
                                    currentUser.identifier,
                                    newSubscriptionResult.sku
                                )

                            paidEventAnalytics.sendPaidEvent(
                                PaidEvent.UserIdReplacementEvent(
                                    fakeUser,
                                    currentUser,
                                    originalFakeUserSubscription?.conversionId,
                                    newLoggedInUserSubscription?.conversionId
                                )
                            )
                        }
                    }

                    // No conversion request is made here; after the analytics event, the
                    // subscription is only stored as converted for the current user.
                    ReplaceUserResponseStatus.REPLACED -> {
                        paidEventAnalytics.sendPaidEvent(
                            PaidEvent.UserIdReplacementEvent(
                                fakeUser,
                                currentUser
                            )
                        )
                        conversionApiClient.saveConvertedSubscription(
                            newSubscriptionResult,
                            currentUser
                        )
                    }
                }
            }

            else -> {
                RingLogger.error(
                    "Replace user conversion error: ${response.error?.error}",
                    logCategory
                )
                val message = "Can't replace user $activeTermId ${fakeUser.identifier} ${fakeUser.email}"
                ExternalConversionError(message, originalJson).sendToFirebase()
                // While this flag stays set, ignoreSendingConversion skips every later conversion.
                preferences.saveConversionError()
            }
        }
    }

    /**
     * Deduplicates by comparing the new result with the one saved for this user and sku, and sends
     * only when isTheSame says they differ.
     */
    private fun sendOnlyNewSubscription(newSubscription: SubscriptionResult, activeTermId: String, originalJson: String, user: User) {
        val convertedSubscription =
            preferences.readConversionSubscriptionResult(user.identifier, newSubscription.sku)

        if (newSubscription.isTheSame(convertedSubscription)) {
            RingLogger.info("Ignore sending conversion call. Conversion already sent for this user", logCategory)
        } else {
            conversionApiClient.sendConversion(newSubscription, activeTermId, originalJson, user)
        }
    }

    /**
     * All three conditions must hold; for example, an account flagged as logged in with userId 0
     * counts as not logged and takes the fake-user path.
     */
    private fun isLogged(): Boolean = account.isLogged && account.userId != 0L && account.email != null

    /**
     * Skips inactive results, skips anonymous users when fake users are off, and skips everything
     * once a conversion error is stored.
     */
    private fun ignoreSendingConversion(result: SubscriptionResult): Boolean = !result.isActive()
        || (!isLogged() && !configuration.handleFakeUsers)
        || preferences.hasConversionError()

    /**
     * A null email or accessToken becomes an empty string, and the ref token is computed from the
     * userId string and that email.
     */
    private fun getLoggedUser(): User {
        val uid = account.userId.toString()
        val email = account.email
        val refToken = createRefToken(uid, email ?: "")
        val accessToken = account.accessToken ?: ""
        return User(
            account.userId.toString(),
            account.email ?: "",
            accessToken,
            refToken,
            account.clientId,
            false
        )
    }

    /**
     * With no private key, every user is still built, but with an empty ref token.
     */
    private fun createRefToken(uid: String, email: String): String {
        if (configuration.privateKey.isEmpty()) {
            RingLogger.info("Private key is empty when create ref token", logCategory)
            return ""
        }

        return PianoRefToken(configuration.privateKey).mapToken(uid, email)
    }

    /**
     * Returns null unless both the stored uid and email are non-empty. The access token is left
     * empty, and fakeness comes from EmailBuilder.isFakeEmail on the stored email.
     */
    private fun getSavedConvertedUser(): User? {
        val uid = preferences.readConvertedUserUid()
        val email = preferences.readConvertedUserEmail()

        if (email.isNullOrEmpty() || uid.isNullOrEmpty()) {
            return null
        }

        val refToken = createRefToken(uid, email)
        val isFake = EmailBuilder.isFakeEmail(email)
        return User(uid, email, "", refToken, account.clientId, isFake)
    }

    /**
     * Returns the stored fake identity, creating and saving one on first use so that every later
     * call yields the same uid and email.
     */
    private fun getFakeUser(): User {
        val uid = preferences.readFakeUserUid()
        val email = preferences.readFakeUserEmail()

        if (uid.isNullOrEmpty() || email.isNullOrEmpty()) {
            // No stored fake user yet, so generate and persist a new one
            val uid = EmailBuilder().buildRandom(21)
            val email = EmailBuilder().buildFakeEmailFromUid(uid)
            preferences.saveFakeUserUid(uid)
            preferences.saveFakeUserEmail(email)

            val refToken = createRefToken(uid, email)
            return User(uid, email, "", refToken, account.clientId, true)
        }

        val refToken = createRefToken(uid, email)
        return User(uid, email, "", refToken, account.clientId, true)
    }
}

package pl.lordator.android.lib.paywall.conversion.api

import com.evrolio.logger.RingLogger
import javax.inject.Inject
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.analytics.PaidEvent
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics
import pl.lordator.android.lib.paywall.conversion.data.ExternalConversionError
import pl.lordator.android.lib.paywall.conversion.data.sendToFirebase
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesProvider
import pl.lordator.android.lib.paywall.piano.api.PianoApi
import pl.lordator.android.lib.paywall.piano.api.common.getRequestMap
import pl.lordator.android.lib.paywall.piano.api.definition.executePostCreate
import pl.lordator.android.lib.paywall.piano.model.Conversion
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.user.data.User
import pl.lordator.android.lib.paywall.user.data.UserAccountData
import pl.lordator.android.lib.paywall.user.data.UserAuthData
import retrofit2.Response

/**
 * Client to manage communication related to the delivery of payment to the backend
 * which, as a result, allow user to use the content of the application through
 * access to the API
 *
 * @param pianoApi - configured piano API
 * @param preferences - an interface for saving selected data to the shared preferences
 * @param termsAndPricesProvider - an interface defining access to a list of available subscriptions and products
 * @param paidEventAnalytics - an interface for sending the purchase event to analytics
 */
class ConversionApiClient @Inject constructor(
    private val pianoApi: PianoApi,
    private val preferences: PaywallPreferences,
    private val termsAndPricesProvider: TermsAndPricesProvider,
    private val paidEventAnalytics: PaidEventAnalytics
) {
    /**
     * Every failed branch of sendConversion ends here: the error is reported to Crashlytics with
     * the request keys, then a conversion error is recorded in preferences.
     */
    private fun handleConversionError(response: Response<Conversion>, message: String) {
        val conversionError = ExternalConversionError(
            message,
            keysMap = response.getRequestMap()
        )
        conversionError.sendToFirebase()
        preferences.saveConversionError()
    }

    /**
     * Save the information about assigned user to the subscription to the shared preferences.
     * Save the converted user email and identifier to the shared preferences.
     *
     * @param newSubscription - SubscriptionResult object containing newly bought subscription
     * @param user - User object containing information about user assigned to a subscription
     */
    fun saveConvertedSubscription(newSubscription: SubscriptionResult, user: User) {
        RingLogger.info("Save converted subscription - new subscription: $newSubscription, user: $user", logCategory)
        // The user is attached before saving, so the stored subscription already holds the account
        // and auth data.
        newSubscription.assignedUser = UserAccountData(
            isFake = false,
            identifier = user.identifier,
            email = user.email,
            authData = UserAuthData(
                accessToken = user.accessToken,
                clientId = user.clientId,
                userRef = user.userRef
            )
        )

        // The subscription is stored under the user's identifier, and the same identifier is
        // stored separately as the converted user.
        preferences.saveSubscriptionResult(user.identifier, newSubscription)

        preferences.saveConvertedUserUid(user.identifier)
        preferences.saveConvertedUserEmail(user.email)
    }

    /**
     * Send the conversion to the backend related to the subscription.
     * If response is successful and converted - save the subscription to the shared preferences.
     *
     * @param newSubscription - SubscriptionResult object containing newly bought subscription
     * @param activeTermId - the id of the subscription associated with the conversion to the backend
     * @param originalJson - the original json of the purchase
     * @param user - User object containing information about user assigned to a subscription
     *
     * @return - true if the response is successful and the conversion was saved
     */
    fun sendConversion(
        newSubscription: SubscriptionResult,
        activeTermId: String,
        originalJson: String,
        user: User,
        shouldSendPurchaseEvent: Boolean = true
    ): Boolean {

        RingLogger.info("Create external conversion - subscription: $newSubscription, term ID: " +
                "$activeTermId, original JSON: $originalJson, user: $user", logCategory)

        // When the conversion API is null, or executePostCreate returns null, the result is false
        // and no error is reported.
        return pianoApi.conversionExternalApi?.let { api ->
            api.executePostCreate(
                termId = activeTermId,
                originalJson = originalJson,
                userRef = user.userRef,
                signature = newSubscription.signature
            )?.also { response ->
                RingLogger.info("External conversion response - isSuccessful: ${response.isSuccessful}, " +
                        "response code: ${response.body()?.code}, conversion: ${response.body()?.conversion}, " +
                        "error: ${response.errorBody()}", logCategory)
            }?.let { response ->
                response.body()?.let { conversionResponse ->
                    if (response.isSuccessful && conversionResponse.conversion?.termConversionId.orEmpty().isNotEmpty()) {
                        // Success needs a successful response and a non-empty termConversionId; a
                        // null conversion counts as empty through orEmpty. The id is set before
                        // saving so it is part of the stored subscription.
                        newSubscription.conversionId = conversionResponse.conversion?.termConversionId
                        saveConvertedSubscription(newSubscription, user)

                        // Defaults to true; passing false still saves the conversion but skips the
                        // analytics event.
                        if (shouldSendPurchaseEvent) {
                            paidEventAnalytics.sendPaidEvent(PaidEvent.PurchaseEvent(newSubscription, conversionResponse))
                        }

                        true
                    } else {
                        // Failures are split three ways: an unsuccessful response, code 0 with a
                        // conversion but no term conversion id, and anything else.
                        if (!response.isSuccessful) {
                            handleConversionError(response, "Response is not successful")
                            false
                        } else if (conversionResponse.code == 0 && conversionResponse.conversion != null) {
                            handleConversionError(response, "Response is not successful by other case")
                            false
                        } else {
                            // The whole response body, as text, becomes the report message.
                            handleConversionError(response, conversionResponse.toString())
                            false
                        }
                    }
                } ?: run {
                    // A successful response with no body is still reported, with an empty message.
                    if (!response.isSuccessful) {
                        handleConversionError(response, "Response is not successful")
                    } else {
                        handleConversionError(response, "")
                    }
                    false
                }
            }
        } ?: false
    }
}

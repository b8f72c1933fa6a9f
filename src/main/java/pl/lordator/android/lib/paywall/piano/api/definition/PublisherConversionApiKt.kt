@file:JvmName("PublisherConversionApiKt")

package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.conversion.data.ConversionError
import pl.lordator.android.lib.paywall.conversion.data.sendToFirebase
import pl.lordator.android.lib.paywall.piano.api.common.getRequestMap

/**
 * Executes POST log conversion in the Publisher (Partner) cloud.
 *
 * @return true if is successful.
 * @throws Exception eg. [IOException] when parsing exit.
 */
fun PublisherConversionApi.executePostLog(
    trackingId: String,
    termId: String,
    termName: String,
    amount: String,
    currency: String
): Boolean = with(log(trackingId, termId, termName, amount, currency).execute()) {
    val payload = body()
    when {
        // A non-2xx response is reported without reading the payload.
        !isSuccessful -> ConversionError(
            errorMessage = "Response is not successful",
            keysMap = getRequestMap()
        ).sendToFirebase()
        // Only code 0 counts as success. A null payload is reported with an empty reason.
        payload == null || payload.code != 0 -> ConversionError(
            errorMessage = payload?.toString() ?: "",
            keysMap = getRequestMap()
        ).sendToFirebase()
        else -> return true
    }
    // Every failure branch has already been reported, and only the else branch returns true.
    return false
}

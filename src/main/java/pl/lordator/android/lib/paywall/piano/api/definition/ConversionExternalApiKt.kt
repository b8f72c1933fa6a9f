@file:JvmName("ConversionExternalApiKt")

package pl.lordator.android.lib.paywall.piano.api.definition

import pl.lordator.android.lib.paywall.piano.model.Conversion
import retrofit2.Response

/**
 * Executes POST create conversion in the Piano cloud.
 *
 * @return Piano's [Conversion] response.
 * @throws Exception eg. [IOException] when parsing exit.
 */
fun ConversionExternalApi.executePostCreate(
    termId: String,
    originalJson: String,
    userRef: String,
    signature: String?,
): Response<Conversion> =
    create(
        termId = termId,
        inAppData =
            "{\"INAPP_PURCHASE_DATA\":\"${originalJson.replace("\"", "\\\"")}\", " +
                "\"INAPP_DATA_SIGNATURE\":\"$signature\"}",
        userRef = userRef,
    ).execute()

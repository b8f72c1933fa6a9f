package com.ixrilio.android.player.internal.accessToken

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateUtils
import android.util.Base64
import app.json.GsonHelper
import token.TokenPayload
import com.ixrilio.android.player.exception.InvalidAccessTokenException
import com.ixrilio.android.player.internal.network.IxrilioApi
import storage.KeyValueStore
import java.nio.charset.StandardCharsets

internal class AccessTokenValidator {
    companion object {
        /**
         * Reads and returns the access token from AndroidManifest.xml.
         * @param context The context of the application.
         * @return The access token.
         */
        fun getAccessTokenFromManifest(context: Context): String {
            try {
                val packageName = context.packageName
                val ai =
                    context.packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    )
                // metaData is null when the app declares no meta-data at all, which lands in the
                // NullPointerException branch. A missing key alone returns an empty string
                // instead.
                val bundle = ai.metaData
                val accessToken = bundle.getString("com.ixrilio.accessToken")
                return accessToken ?: ""
            } catch (exception: PackageManager.NameNotFoundException) {
                throw InvalidAccessTokenException("Missing access token. Please make sure you have added a <meta-data> to your AndroidManifest with the name \"com.ixrilio.accessToken\".")
            } catch (exception: NullPointerException) {
                throw InvalidAccessTokenException("No value provided for <meta-data> \"com.ixrilio.accessToken\"..")
            }
        }

        fun parseTokenPayload(accessToken: String): String {
            try {
                // Only the first dot-separated segment is decoded as the payload. Any failure in
                // decoding or mapping it is reported as InvalidAccessTokenException.
                val payloadString = accessToken.split(".")[0]
                val payloadData = Base64.decode(payloadString, Base64.DEFAULT)
                val payloadJson = String(payloadData, StandardCharsets.UTF_8)
                val payloadObject = GsonHelper.fromJson(payloadJson, TokenPayload::class.java)
                return payloadObject.aud
            } catch (exception: Exception) {
                throw InvalidAccessTokenException("Parsing access token has failed. Please make sure you have provided a valid token in your AndroidManifest.")
            }
        }
    }

    /**
     * Retrieves and parses the access token from the AndroidManifest, retrieves the aud and passes
     * it to ixrilio api and validates it.
     * @param context The context of the application.
     * @throws InvalidAccessTokenException Error message, if the access token can't be retrieved and parsed correctly.
     */
    suspend fun validate(context: Context) {
        try {
            val accessToken = getAccessTokenFromManifest(context)
            val aud = parseTokenPayload(accessToken)
            val validationResponse = IxrilioApi.validateToken(aud)
            if (!validationResponse) {
                throw InvalidAccessTokenException("The access token is invalid.")
            }
            // A successful check clears the stored failure time, so the next failure starts a
            // fresh grace window.
            KeyValueStore.remove(context, "last.failed.validation")
        } catch (e: Exception) {
            // Token errors are rethrown as-is. Only other failures, such as a failed request, fall
            // through to the grace period.
            if (e is InvalidAccessTokenException) {
                throw e
            }
            /**
             * If the api request fails, we will give a grace period
             * of 3 days, in which the access token validation will not break the sdk.
             */
            val lastFailedValidation = KeyValueStore.getLong(context, "last.failed.validation")
            val now = System.currentTimeMillis()
            // -1 means no failure is recorded. The first failure only stores the time and does not
            // throw.
            if (lastFailedValidation == -1L) {
                KeyValueStore.putLong(context, "last.failed.validation", now)
            } else {
                val gracePeriodMillis: Long = (3 * DateUtils.DAY_IN_MILLIS)
                // The stored time is never moved forward by later failures, so the window counts
                // from the first one. For example, a failure at T makes any failure after T +
                // 259,200,000 ms throw.
                val gracePeriodHasElapsed = now - gracePeriodMillis > lastFailedValidation
                if (gracePeriodHasElapsed) {
                    throw InvalidAccessTokenException("Failed to connect to server for validating the access token.")
                }
            }
        }
    }
}

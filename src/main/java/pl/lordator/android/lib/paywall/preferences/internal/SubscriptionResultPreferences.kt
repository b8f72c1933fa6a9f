/*
 * Stores SubscriptionResult objects as JSON strings in a private SharedPreferences file. It keeps
 * one entry per user and sku pair, plus one entry for the last known Play result. The init block
 * builds a Moshi adapter with Kotlin reflection support and opens the file before any method can
 * run. Writes serialize through the adapter and save with apply. Reads fetch the string and parse
 * it, returning null when the key is absent or parsing throws an IOException, which is logged.
 */
package pl.lordator.android.lib.paywall.preferences.internal

import android.content.Context
import android.content.SharedPreferences

import com.evrolio.logger.RingLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult

import java.io.IOException

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class SubscriptionResultPreferences(context: Context) {
    private val moshi: Moshi
    private val jsonAdapter: JsonAdapter<SubscriptionResult>
    private var sharedPreferences: SharedPreferences

    /**
     * A null sku is written into the key as "null": user "u1" with no sku gives
     * "ConversionPreferences_conversion_u1_null". This matches writes whose result has a null sku.
     */
    private fun createUserPreferenceKey(userId: String, sku: String? = null) =
        "ConversionPreferences_conversion_" + userId + "_" + sku

    fun readConversionSubscriptionResult(userId: String, sku: String? = null): SubscriptionResult? {
        val json: String? = sharedPreferences.getString(createUserPreferenceKey(userId, sku), null)
        return json?.let {
            // Only IOException is caught and turned into null; any other exception thrown while
            // parsing reaches the caller.
            try {
                jsonAdapter.fromJson(it)
            } catch (e: IOException) {
                RingLogger.error(
                    "Error during read SubscriptionResult from preferences, message: ${e.message}",
                    logCategory
                )
                null
            }
        }
    }

    fun readLastKnownPlaySubscriptionResult(): SubscriptionResult? {
        val json: String? =
            sharedPreferences.getString(KEY_LAST_KNOWN_PLAY_SUBSCRIPTION_RESULT, null)
        return json?.let {
            try {
                jsonAdapter.fromJson(it)
            } catch (e: IOException) {
                RingLogger.error(
                    "Error during read last known SubscriptionResult from preferences, message: ${e.message}",
                    logCategory
                )
                null
            }
        }
    }

    /**
     * The key comes from the result's own sku, so readConversionSubscriptionResult must be given
     * that same sku to find the entry.
     */
    fun saveConversionSubscriptionResult(
        userId: String,
        subscriptionResult: SubscriptionResult
    ) {
        val json = jsonAdapter.toJson(subscriptionResult)
        with(sharedPreferences.edit()) {
            putString(createUserPreferenceKey(userId, subscriptionResult.sku), json)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting success or failure.
            apply()
        }
    }

    /**
     * A null argument removes the key, so later reads return null instead of an older result.
     */
    fun saveLastKnownPlaySubscriptionResult(subscriptionResult: SubscriptionResult?) {
        if (subscriptionResult == null) {
            with(sharedPreferences.edit()) {
                remove(KEY_LAST_KNOWN_PLAY_SUBSCRIPTION_RESULT)
                apply()
            }
        } else {
            val json = jsonAdapter.toJson(subscriptionResult)
            with(sharedPreferences.edit()) {
                putString(KEY_LAST_KNOWN_PLAY_SUBSCRIPTION_RESULT, json)
                apply()
            }
        }
    }

    companion object {
        private const val CONVERSION_PREFERENCE_FILE = "conversionPreference"
        private const val KEY_LAST_KNOWN_PLAY_SUBSCRIPTION_RESULT = "lastKnownPlaySubscriptionResult"
    }

    /**
     * The three properties are declared without initializers, so they must be assigned here before
     * any method uses them.
     */
    init {
        moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        jsonAdapter = moshi.adapter(SubscriptionResult::class.java)
        sharedPreferences = context.getSharedPreferences(CONVERSION_PREFERENCE_FILE, Context.MODE_PRIVATE)
    }
}

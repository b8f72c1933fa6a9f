package pl.lordator.android.lib.paywall.preferences.internal

import androidx.core.content.edit
import com.evrolio.logger.RingLogger
import com.squareup.moshi.JsonAdapter
import java.io.IOException
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.preferences.CachedPreferences

/**
 * A value kept as JSON in the cached preferences file under [key]; [name] names it in the log.
 */
internal class CachedPreferencesHelper<T>(
    val name: String,
    val key: String,
    val adapter: JsonAdapter<T>
)

/**
 * The persisted value, or null when nothing is stored or the stored JSON can't be read.
 */
internal fun <T> CachedPreferences.read(helper: CachedPreferencesHelper<T>): T? {
    val json = getPreferences().getString(helper.key, null) ?: return null
    return try {
        helper.adapter.fromJson(json)
    } catch (e: IOException) {
        RingLogger.error("Error during read ${helper.name} from preferences, message: ${e.message}", logCategory)
        null
    }
}

/**
 * The persisted value while offline; null while online, so the memory value is used.
 */
internal fun <T> CachedPreferences.readWhenOffline(helper: CachedPreferencesHelper<T>): T? =
    if (isOffline()) read(helper) else null

/**
 * Persists the value unless it is an empty collection or map.
 */
internal fun <T> CachedPreferences.saveWhenNotEmpty(helper: CachedPreferencesHelper<T>, value: T) {
    val isEmpty = when (value) {
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        else -> value == null
    }
    if (isEmpty) return
    RingLogger.debug("Save ${helper.name} to preferences", logCategory)
    getPreferences().edit {
        putString(helper.key, helper.adapter.toJson(value))
    }
}

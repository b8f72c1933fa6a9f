/*
 * Resolves typed values for BuildConfigInterface fields, preferring a remote config reader and
 * falling back to BuildConfigReader's local values. Each read checks a cache keyed by field name,
 * then queries the reader by the field's type, may merge a flagged remote list with the local
 * list, and caches what it returns. initialize must run before the read overloads that use the
 * stored reader.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger
import java.io.Serializable
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.lib.apptemplate.configuration.remote.RemoteConfigNotifier

object AppConfig {
    /**
     * Values are wrapped in Optional because ConcurrentHashMap rejects nulls; a cached null is
     * stored as Optional.empty and read back as null.
     */
    private val memoryCache = ConcurrentHashMap<String, Optional<Any>>()
    /**
     * Set only by initialize; the first two read overloads throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var remoteConfigReader: RemoteConfigReader

    fun <T> read(
        buildConfigInterface: BuildConfigInterface
    ): T = resolveValue(buildConfigInterface, skipMemory = false, remoteConfigReader)

    /**
     * forceFromRemoteConfig only skips the cache lookup; the result is still written to the cache.
     */
    fun <T> read(
        buildConfigInterface: BuildConfigInterface,
        forceFromRemoteConfig: Boolean
    ): T = resolveValue(buildConfigInterface, skipMemory = forceFromRemoteConfig, remoteConfigReader)

    /**
     * Uses the given reader instead of the stored one, so this overload does not need initialize.
     */
    fun <T> read(
        buildConfigInterface: BuildConfigInterface,
        remoteConfigReader: RemoteConfigReader,
        skipMemory: Boolean = false
    ): T = resolveValue(buildConfigInterface, skipMemory, remoteConfigReader)

    private fun <T> resolveValue(
        configField: BuildConfigInterface,
        skipMemory: Boolean,
        reader: RemoteConfigReader
    ): T {
        // Try memory cache first (unless forced to skip)
        if (!skipMemory && memoryCache.containsKey(configField.name)) {
            // A present key returns here even when its Optional is empty, giving null.
            runCatching {
                return memoryCache[configField.name]?.orElse(null) as T
            }.onFailure { e -> logConfigError(e, "memory") }
        }
        // Null when the type has no getter or the reader throws; either way the local value is
        // used below.
        var value = fetchRemoteValue(configField, reader)

        // Process remote value if available
        value?.runCatching {
            RingLogger.info("Config field: ${configField.name} return remote: $value")
            var finalValue: Any? = this

            // Unwrap pair values, merging with the local list when flagged
            (this as? Pair<Boolean, Any?>)
                ?.run {
                    // Merges only when the flag is true and the remote part is a list, e.g. local
                    // [a, b] with remote Pair(true, [c]) gives [a, b, c]. If the local value is
                    // not a list, the remote list is used alone.
                    val unwrapped = if (first && second is List<*>) {
                        RingLogger.info("Config field: ${configField.name} return as combined value")
                        // readLocalValue caches the local list here, but cacheValue below
                        // overwrites that entry with the merged result.
                        val localValue = readLocalValue<T>(configField)
                        if (localValue is List<*>) {
                            localValue + second as List<*>
                        } else {
                            second
                        }
                    } else {
                        second
                    }
                    if (unwrapped != null) {
                        finalValue = unwrapped
                    }
                }

            // Cache and return final value
            cacheValue(configField, finalValue)
            RingLogger.info("Config field: ${configField.name} return result: $finalValue")
            // An exception before this return is logged as a remote failure and the local value is
            // returned instead.
            return finalValue as T
        }?.onFailure { e -> logConfigError(e, "remote") }

        // Fall back to local value if remote is missing or fails
        return readLocalValue(configField)
    }

    private fun fetchRemoteValue(
        configField: BuildConfigInterface,
        reader: RemoteConfigReader
    ): Serializable? = runCatching {
        when (configField.type) {
            BuildConfigInterface.Type.BOOLEAN -> reader.getBoolean(configField.name)
            BuildConfigInterface.Type.INT -> reader.getInt(configField.name)
            BuildConfigInterface.Type.LONG -> reader.getLong(configField.name)
            BuildConfigInterface.Type.DOUBLE -> reader.getDouble(configField.name)
            BuildConfigInterface.Type.STRING -> reader.getString(configField.name)
            BuildConfigInterface.Type.LIST_BOOLEAN -> reader.getListBoolean(configField.name)
            BuildConfigInterface.Type.LIST_INTEGER -> reader.getListInteger(configField.name)
            BuildConfigInterface.Type.LIST_LONG -> reader.getListLong(configField.name)
            BuildConfigInterface.Type.LIST_STRING -> reader.getListString(configField.name)
            BuildConfigInterface.Type.LIST_DOUBLE -> reader.getListDouble(configField.name)
            else -> null
        }
    }.onFailure { e -> logConfigError(e, "remoteConfigReader") }
        .getOrNull()

    /**
     * Caching the local value means later reads skip the remote reader until the cache is cleared.
     */
    private fun <T> readLocalValue(configField: BuildConfigInterface): T {
        val localValue = BuildConfigReader.get<T>(configField)
        RingLogger.info("Config field: ${configField.name} return local: $localValue")
        cacheValue(configField, localValue)
        return localValue as T
    }

    private fun cacheValue(configField: BuildConfigInterface, value: Any?) {
        memoryCache[configField.name] = if (value == null) {
            Optional.empty<Any>()
        } else {
            Optional.of(value)
        }
    }

    private fun logConfigError(throwable: Throwable, source: String) {
        // Argument and cast failures become warnings and any other throwable an error; the message
        // says cast only for ClassCastException.
        val level = when (throwable) {
            is IllegalArgumentException -> "warning"
            is ClassCastException -> "warning"
            else -> "error"
        }

        val sourceLabel = if (throwable is IllegalArgumentException) "source:" else "source: "
        val message = "Fail to ${if (throwable is ClassCastException) "cast" else "get"} config value, $sourceLabel$source, message: ${throwable.message}"

        when (level) {
            "warning" -> RingLogger.warning(message)
            "error" -> RingLogger.error(message)
        }
    }

    fun cleanMemoryConfiguration() {
        memoryCache.clear()
    }

    fun initialize(
        remoteConfigReader: RemoteConfigReader,
        remoteConfigNotifier: RemoteConfigNotifier
    ) {
        // The notifier is attached before fetchThenNotify is called below.
        this.remoteConfigReader = remoteConfigReader.apply {
            setRemoteConfigNotifier(remoteConfigNotifier)
        }
        // Clearing here makes reads after initialization query the reader again instead of
        // returning earlier cached values.
        cleanMemoryConfiguration()
        remoteConfigReader.fetchThenNotify()
    }
}

/*
 * Stands in for Realm Kotlin 3.0.0's `Realm.Companion` (io.realm.kotlin:library-base-jvm), class
 * for class: its JVM name is the jar's `io/realm/kotlin/Realm$Companion`, and target/classes comes
 * before the jar on every class path, so this one is loaded. It does what the jar's does (open,
 * deleteRealm, compactRealm, the constants and the default compact-on-launch callback), except where
 * Realm's native library (librealmc.so, shipped for Linux x86-64 only) can't be loaded, as on Linux
 * Arm: there `open` hands back an InMemoryRealm over the same configuration instead of failing.
 * kotlinc would read this class's output as the jar's `Realm.Companion` and miss its members, so the
 * main pass deletes it before compiling (pom.xml), and test code can't call `Realm.open`.
 */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.realm.kotlin

import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.use
import io.realm.kotlin.internal.platform.fileExists
import io.realm.kotlin.internal.platform.isWindows

class `Realm$Companion` private constructor() {

    val DEFAULT_COMPACT_ON_LAUNCH_CALLBACK: CompactOnLaunchCallback = defaultCompactOnLaunchCallback

    /**
     * Opens the Realm file of [configuration]. Where the native library can't be loaded (its
     * UnsatisfiedLinkError surfaces as a LinkageError: ExceptionInInitializerError the first time,
     * NoClassDefFoundError after), the Realm is kept in memory for as long as it is open.
     */
    fun open(configuration: Configuration): Realm = try {
        RealmImpl.create(configuration as InternalConfiguration)
    } catch (nativeLibraryMissing: LinkageError) {
        InMemoryRealm(configuration as InternalConfiguration)
    }

    fun deleteRealm(configuration: Configuration) {
        if (!fileExists(configuration.path)) return
        RealmInterop.realm_delete_files(configuration.path)
    }

    fun compactRealm(configuration: Configuration): Boolean {
        if (isWindows()) {
            throw NotImplementedError("Realm.compact() is not supported on Windows. See https://github.com/realm/realm-core/issues/4111 for more information.")
        }
        if (!fileExists(configuration.path)) return false
        val config = configuration as InternalConfiguration
        return RealmInterop.realm_create_scheduler().use { scheduler ->
            val dbPointer = RealmInterop.realm_open(config.createNativeConfiguration(), scheduler).first
            try {
                RealmInterop.realm_compact(dbPointer)
            } finally {
                RealmInterop.realm_close(dbPointer)
            }
        }
    }

    companion object {
        const val DEFAULT_FILE_NAME = "default.realm"
        const val DEFAULT_LOG_TAG = "REALM"
        const val ENCRYPTION_KEY_LENGTH = 64

        /** Compacts a file above 50 MB that is at most half used. */
        private val defaultCompactOnLaunchCallback = CompactOnLaunchCallback { totalBytes, usedBytes ->
            totalBytes > 50 * 1024 * 1024L && usedBytes.toDouble() / totalBytes.toDouble() <= 0.5
        }

        /** Read by the interface's static initializer (`Realm.Companion`). */
        @JvmField
        val `$$INSTANCE` = `Realm$Companion`()
    }
}

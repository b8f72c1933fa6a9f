/*
 * Stands in for the top-level declarations of Realm Kotlin 3.0.0's JVM interop (io.realm.kotlin:
 * cinterop-jvm, its file class `io/realm/kotlin/internal/interop/RealmInteropKt`), which
 * target/classes puts before the jar's. The same declarations, doing the same, except where Realm's
 * native library (librealmc.so, shipped for Linux x86-64 only) can't be loaded, as on Linux Arm:
 * there the invalid class and property keys, which every model class's schema (and so
 * `RealmConfiguration.Builder.build()`) reads, take realm-core's values (realm.h) instead of failing.
 * `Realm.open` then gives an InMemoryRealm (see RealmCompanion.kt).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.realm.kotlin.internal.interop

import org.mongodb.kbson.BsonObjectId

val INVALID_CLASS_KEY: ClassKey by lazy { ClassKey(nativeOr(0x7FFFFFFFL) { realmc.getRLM_INVALID_CLASS_KEY() }) }
val INVALID_PROPERTY_KEY: PropertyKey by lazy { PropertyKey(nativeOr(-1L) { realmc.getRLM_INVALID_PROPERTY_KEY() }) }

const val NULL_POINTER_VALUE = 0L

fun realm_value_t.asTimestamp(): Timestamp {
    if (this.type != realm_value_type_e.RLM_TYPE_TIMESTAMP) {
        error("Value is not of type Timestamp: $this.type")
    }
    return TimestampImpl(this.timestamp.seconds, this.timestamp.nanoseconds)
}

fun realm_value_t.asLink(): Link {
    if (this.type != realm_value_type_e.RLM_TYPE_LINK) {
        error("Value is not of type link: $this.type")
    }
    return Link(ClassKey(this.link.target_table), this.link.target)
}

fun BsonObjectId.asRealmObjectIdT(): realm_object_id_t {
    return realm_object_id_t().apply {
        val data = ShortArray(12)
        val objectIdBytes = this@asRealmObjectIdT.toByteArray()
        (0 until 12).forEach { i -> data[i] = objectIdBytes[i].toShort() }
        bytes = data
    }
}

/** The native value, or [fallback] where the native library can't be loaded. */
private inline fun nativeOr(fallback: Long, read: () -> Long): Long = try {
    read()
} catch (nativeLibraryMissing: LinkageError) {
    fallback
}

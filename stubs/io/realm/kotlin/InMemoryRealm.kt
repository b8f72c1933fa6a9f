/*
 * Stands in for Realm Kotlin's storage engine where its native library can't be loaded
 * (librealmc.so ships for Linux x86-64 only, not for Arm): `Realm.open` (RealmCompanion.kt) hands
 * back this Realm, which keeps what is written to it in memory for as long as it is open.
 *
 * Objects stay unmanaged (their accessors read their own fields): copyToRealm stores the object
 * itself and the Realm objects it links to (through embedded objects and lists too), replacing a
 * stored one with the same primary key under UpdatePolicy.ALL and refusing it otherwise. Fields and
 * primary keys are read through each model class's RealmObjectCompanion, as the Realm plugin makes
 * it. Queries take the predicates the app writes: TRUEPREDICATE, and `field == $n` (or `=`)
 * conditions joined by AND and OR; results sort by one field. A write that throws is rolled back.
 * The rest (notifications, schema, versions, aggregates, distinct, limit, copyFromRealm, cancelWrite)
 * throws UnsupportedOperationException.
 */
package io.realm.kotlin

import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.notifications.RealmChange
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.SingleQueryChange
import io.realm.kotlin.query.RealmElementQuery
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmScalarNullableQuery
import io.realm.kotlin.query.RealmScalarQuery
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.schema.RealmSchema
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow

internal class InMemoryRealm(override val configuration: InternalConfiguration) : InMemoryTypedRealm(), Realm {
    private val objects = mutableMapOf<KClass<out BaseRealmObject>, MutableList<BaseRealmObject>>()
    private val transaction = Transaction()
    private var closed = false

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        InMemoryQuery(clazz, matcher(clazz, query, args))

    /**
     * Runs the block at once on the calling thread without suspending, where Realm Kotlin runs
     * writes on its own write dispatcher.
     */
    override suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R = synchronized(objects) {
        // The snapshot keeps only which objects each class stores, so a failed write restores
        // added or removed objects but keeps field changes to stored objects, which Realm Kotlin
        // undoes with the transaction.
        val before = objects.mapValues { (_, stored) -> stored.toMutableList() }
        try {
            transaction.block()
        } catch (exception: Throwable) {
            objects.clear()
            objects.putAll(before)
            throw exception
        }
    }

    /**
     * Only sets the flag, so queries and writes still work after close, where Realm Kotlin throws
     * IllegalStateException on a closed Realm.
     */
    override fun close() {
        closed = true
    }

    override fun isClosed(): Boolean = closed

    override fun asFlow(): Flow<RealmChange<Realm>> = unsupported()

    override fun writeCopyTo(targetConfiguration: Configuration) = unsupported()

    private fun companion(clazz: KClass<*>): RealmObjectCompanion = configuration.mapOfKClassWithCompanion[clazz]
        ?: throw IllegalArgumentException("$clazz is not part of the schema of this Realm")

    @Suppress("UNCHECKED_CAST")
    private fun field(clazz: KClass<*>, name: String): KProperty1<BaseRealmObject, Any?> =
        companion(clazz).io_realm_kotlin_fields[name]?.second
            ?: throw IllegalArgumentException("${companion(clazz).io_realm_kotlin_className} has no field '$name'")

    /** TRUEPREDICATE, or `field == $n` conditions joined by AND, those joined by OR. */
    private fun matcher(clazz: KClass<*>, query: String, args: Array<out Any?>): (BaseRealmObject) -> Boolean {
        if (query.trim() == "TRUEPREDICATE") return { true }
        // `&&` and `||`, which Realm Query Language also takes, split nothing here and leave a
        // condition that fails the pattern below.
        val anyOf = query.split(" OR ").map { conjunction ->
            conjunction.split(" AND ").map { condition ->
                val (name, index) = EQUALITY.matchEntire(condition.trim())?.destructured
                    ?: throw UnsupportedOperationException("The in-memory Realm takes `field == \$n` conditions only: $query")
                field(clazz, name) to args[index.toInt()]
            }
        }
        // Values compare by Kotlin equality, so an Int argument never matches a Long field (5 !=
        // 5L), though Realm Query Language compares numbers of different types by value.
        return { obj -> anyOf.any { allOf -> allOf.all { (field, value) -> field.get(obj) == value } } }
    }

    private fun isStored(obj: BaseRealmObject): Boolean = objects[obj::class]?.any { it === obj } == true

    /** Stores a Realm object (an embedded one lives in its parent) and walks on to what it links. */
    private fun store(obj: BaseRealmObject, updatePolicy: UpdatePolicy, visited: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())) {
        if (!visited.add(obj)) return
        val companion = companion(obj::class)
        if (obj is RealmObject && !isStored(obj)) {
            val table = objects.getOrPut(obj::class) { mutableListOf() }
            @Suppress("UNCHECKED_CAST")
            val primaryKey = companion.io_realm_kotlin_primaryKey as KProperty1<BaseRealmObject, Any?>?
            val index = primaryKey?.let { key -> table.indexOfFirst { key.get(it) == key.get(obj) } } ?: -1
            when {
                index < 0 -> table.add(obj)
                updatePolicy == UpdatePolicy.ALL -> table[index] = obj
                else -> throw IllegalArgumentException(
                    "Attempting to create an object of type '${companion.io_realm_kotlin_className}' with an existing primary key value '${primaryKey?.get(obj)}'."
                )
            }
        }
        companion.io_realm_kotlin_fields.values.forEach { (_, field) ->
            when (val value = field.get(obj)) {
                is BaseRealmObject -> store(value, updatePolicy, visited)
                is Collection<*> -> value.filterIsInstance<BaseRealmObject>().forEach { store(it, updatePolicy, visited) }
            }
        }
    }

    private inner class Transaction : InMemoryTypedRealm(), MutableRealm {
        override val configuration: Configuration get() = this@InMemoryRealm.configuration

        override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
            this@InMemoryRealm.query(clazz, query, *args)

        /**
         * Hands back the object passed in, now stored, so later changes to it show in queries even
         * outside a write; Realm Kotlin returns a managed copy instead.
         */
        override fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T =
            instance.also { store(it, updatePolicy) }

        override fun <T : BaseRealmObject> findLatest(obj: T): T? = obj.takeIf { isStored(it) }

        override fun delete(deleteable: Deleteable) {
            // An object that isn't stored is passed over without error, where Realm Kotlin throws
            // IllegalArgumentException for an unmanaged object.
            when (deleteable) {
                is BaseRealmObject -> objects[deleteable::class]?.removeAll { it === deleteable }
                is RealmSingleQuery<*> -> deleteable.find()?.let { delete(it) }
                is RealmElementQuery<*> -> delete(deleteable.find())
                is Collection<*> -> {
                    deleteable.filterIsInstance<BaseRealmObject>().forEach { delete(it) }
                    if (deleteable is RealmList<*>) deleteable.clear()
                }
                else -> unsupported()
            }
        }

        override fun <T : TypedRealmObject> delete(schemaClass: KClass<T>) {
            objects.remove(schemaClass)
        }

        override fun deleteAll() = objects.clear()

        override fun cancelWrite() = unsupported()

        override fun isClosed(): Boolean = closed
    }

    private inner class InMemoryQuery<T : BaseRealmObject>(
        private val clazz: KClass<T>,
        private val matches: (BaseRealmObject) -> Boolean,
        private val order: Comparator<BaseRealmObject>? = null,
    ) : RealmQuery<T> {
        override fun find(): RealmResults<T> = synchronized(objects) {
            val found = objects[clazz].orEmpty().filter(matches)
            @Suppress("UNCHECKED_CAST")
            InMemoryResults((order?.let { found.sortedWith(it) } ?: found) as List<T>)
        }

        override fun first(): RealmSingleQuery<T> = InMemorySingleQuery { find().firstOrNull() }

        override fun sort(property: String, sortOrder: Sort): RealmQuery<T> {
            val field = field(clazz, property)
            val ascending = compareBy<BaseRealmObject> { field.get(it) as Comparable<*>? }
            return InMemoryQuery(clazz, matches, if (sortOrder == Sort.ASCENDING) ascending else ascending.reversed())
        }

        override fun query(filter: String, vararg arguments: Any?): RealmQuery<T> = unsupported()
        override fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T> = unsupported()
        override fun distinct(property: String, vararg extraProperties: String): RealmQuery<T> = unsupported()
        override fun limit(limit: Int): RealmQuery<T> = unsupported()
        override fun <T : Any> min(property: String, type: KClass<T>): RealmScalarNullableQuery<T> = unsupported()
        override fun <T : Any> max(property: String, type: KClass<T>): RealmScalarNullableQuery<T> = unsupported()
        override fun <T : Any> sum(property: String, type: KClass<T>): RealmScalarQuery<T> = unsupported()
        override fun count(): RealmScalarQuery<Long> = unsupported()
        override fun description(): String = unsupported()
        override fun asFlow(keyPaths: List<String>?): Flow<ResultsChange<T>> = unsupported()
    }

    private class InMemorySingleQuery<T : BaseRealmObject>(private val first: () -> T?) : RealmSingleQuery<T> {
        override fun find(): T? = first()
        override fun asFlow(keyPaths: List<String>?): Flow<SingleQueryChange<T>> = unsupported()
    }

    private class InMemoryResults<T : BaseRealmObject>(found: List<T>) : RealmResults<T>, List<T> by found {
        override fun query(query: String, vararg args: Any?): RealmQuery<T> = unsupported()
        override fun asFlow(keyPaths: List<String>?): Flow<ResultsChange<T>> = unsupported()
        override fun version(): VersionId = unsupported()
    }

    private companion object {
        val EQUALITY = Regex("""(\w+)\s*==?\s*\$(\d+)""")
    }
}

/** The members of a Realm and its write transaction that the in-memory Realm doesn't keep. */
internal abstract class InMemoryTypedRealm : TypedRealm {
    override fun schema(): RealmSchema = unsupported()
    override fun schemaVersion(): Long = unsupported()
    override fun getNumberOfActiveVersions(): Long = unsupported()
    override fun version(): VersionId = unsupported()
    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T = unsupported()
    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> = unsupported()
    override fun <T : TypedRealmObject> copyFromRealm(dictionary: RealmDictionary<T?>, depth: UInt): Map<String, T?> = unsupported()
}

private fun unsupported(): Nothing = throw UnsupportedOperationException("Not kept by the in-memory Realm (Realm's native library is not loaded)")

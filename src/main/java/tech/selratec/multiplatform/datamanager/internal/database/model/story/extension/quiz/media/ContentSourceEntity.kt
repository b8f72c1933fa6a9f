/*
 * Models a content source as an embedded Realm object with a required uuid string and an optional
 * name string. Each property accessor first checks the object reference. While the reference is
 * null, the value lives in the Kotlin backing field. Once it is set, every read and write goes
 * through the realm by property key. The companion describes the class to the Realm runtime by
 * supplying its schema, a name-to-property map, a factory for fresh instances and its embedded
 * kind.
 */
package tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.media

import entity.RealmEntity
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.c_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.q1_2
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

class ContentSourceEntity: RealmEntity, EmbeddedRealmObject, RealmObjectInternal {
    // Unmanaged objects keep the value locally; managed ones read from and write to the realm.
    var name: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val key = reference.propertyInfoOrThrow("name").key
            // A stored null comes back as a value of null type, and takeUnless turns it into a
            // Kotlin null so the getter returns null instead of reading a string from it.
            val value = RealmInterop.realm_get_value(io.realm.kotlin.internal.interop.g, reference.objectPointer, key)
                .takeUnless { it.type == ValueType.RLM_TYPE_NULL.nativeValue }
            return value?.string
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
                return
            }
            val key = reference.propertyInfoOrThrow("name").key
            val metadata = reference.metadata
            val primaryKey = metadata.primaryKeyProperty?.key
            // A write to the key that the metadata names as primary key is refused with
            // IllegalArgumentException before anything reaches the realm.
            if (primaryKey != null && key == primaryKey) {
                val propertyName = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$propertyName'")
            }
            // The allocator holds the transport built for this write and is freed only after
            // setValueTransportByKey has used it.
            val allocator = q1_2.a()
            // Null is sent as a null transport because name is optional and may be cleared in the
            // realm.
            if (value == null) {
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.nullTransport())
            } else {
                RealmObjectHelper.setValueTransportByKey(reference, key, allocator.stringTransport(value))
            }
            allocator.free()
        }
    /**
     * Defaults to an empty string, so a new unmanaged object has a non-null uuid before it is
     * stored.
     */
    var uuid: String = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val key = reference.propertyInfoOrThrow("uuid").key
            val value = RealmInterop.realm_get_value(io.realm.kotlin.internal.interop.g, reference.objectPointer, key)
                .takeUnless { it.type == ValueType.RLM_TYPE_NULL.nativeValue }
            return value!!.string
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
                return
            }
            val key = reference.propertyInfoOrThrow("uuid").key
            val metadata = reference.metadata
            val primaryKey = metadata.primaryKeyProperty?.key
            if (primaryKey != null && key == primaryKey) {
                val propertyName = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$propertyName'")
            }
            val allocator = q1_2.a()
            // The property type is non-null, so unlike name there is no null branch here.
            RealmObjectHelper.setValueTransportByKey(reference, key, allocator.stringTransport(value))
            allocator.free()
        }

    /**
     * Deletes this object through the realm handle that is passed in.
     */
    override fun deleteEntity(realm: fd.g) = realm.delete(this)

    /**
     * Equality and hashing both go through RealmObjectHelper, so the two stay consistent with each
     * other.
     */
    override fun equals(other: Any?): Boolean = RealmObjectHelper.realmEquals(this, other)

    /**
     * Null marks an unmanaged object; the accessors above choose between local and realm storage
     * from this value alone.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<ContentSourceEntity>?
        get() = objectReference
        set(value) {
            objectReference = value
        }
    private var objectReference: RealmObjectReference<ContentSourceEntity>? = null

    override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

    override fun toString(): String = RealmObjectHelper.realmToString(this)

    companion object : RealmObjectCompanion {
        override fun io_realm_kotlin_schema(): Any {
            val classInfo = c_2.i.create(
                "ContentSourceEntity", null,
                2, true, false)
            // Both properties are plain strings with no collection, and the entries differ only in
            // name and the first boolean flag, which is true for name, the one declared String?.
            val properties: Array<o_2> = arrayOf(
                md.e.createPropertyInfo("uuid", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                md.e.createPropertyInfo("name", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false)
            )
            return md.g(classInfo, listOf(*properties))
        }

        override val io_realm_kotlin_class: KClass<ContentSourceEntity>
            get() = ContentSourceEntity::class
        override val io_realm_kotlin_className: String
            get() = "ContentSourceEntity"
        // Gives the runtime a String-keyed way to get and set each property, and the cast widens
        // the typed property references to BaseRealmObject and Any.
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<BaseRealmObject, Any>>>
            get() = mapOf(
                        "uuid" to Pair(String::class, ContentSourceEntity::uuid as KMutableProperty1<BaseRealmObject, Any>),
                        "name" to Pair(String::class, ContentSourceEntity::name as KMutableProperty1<BaseRealmObject, Any>)
                    )
        // Backed by a field that nothing in this class assigns, so it yields null.
        override val io_realm_kotlin_primaryKey: KMutableProperty1<ContentSourceEntity, Any>?
            get() = this.primaryKey
        // Returns an unmanaged instance holding the defaults: name null and uuid empty.
        override fun io_realm_kotlin_newInstance(): Any {
            return ContentSourceEntity()
        }
        // Embedded kind matches the EmbeddedRealmObject supertype.
        override val io_realm_kotlin_classKind: RealmClassKind
            get() = RealmClassKind.EMBEDDED
        private var primaryKey: KMutableProperty1<ContentSourceEntity, Any>? = null
    }
}

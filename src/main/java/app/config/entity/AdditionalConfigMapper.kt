/*
 * Turns the untyped additional-config map into a Realm list with one entity per entry, holding the
 * key as codeName and the value as JSON text.
 */
package app.config.entity

import io.realm.kotlin.types.RealmList
import app.store.toJsonElement
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AdditionalConfigItemEntity

object AdditionalConfigMapper {
    fun toEntity(additionalConfig: Map<String, Any?>): RealmList<AdditionalConfigItemEntity> {
        // An empty map yields an empty list, and entries are appended in the map's own iteration
        // order.
        return realmListOf<AdditionalConfigItemEntity>().apply {
            additionalConfig.forEach { e ->
                val key = e.key
                val value = e.value
                // The value is stored as the string form of its JSON element, so the entity keeps
                // text rather than the raw object.
                val jsonValue = value.toJsonElement().toString()
                add(
                    AdditionalConfigItemEntity().apply {
                        codeName = key
                        additionalConfigJson = jsonValue
                    }
                )
            }
        }
    }
}

package app.config.entity

import app.store.toJsonElement
import hd.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AdditionalConfigItemEntity

object AdditionalConfigMapper {
    /**
     * An empty map yields an empty list.
     */
    fun toEntity(additionalConfig: Map<String, Any?>): sd.d<AdditionalConfigItemEntity> {
        return realmListOf<AdditionalConfigItemEntity>().apply {
            additionalConfig.forEach { e ->
                val key = e.key
                val value = e.value
                // Each value is stored as JSON text under its key, giving one entity per map
                // entry.
                val jsonValue = toJsonElement(value).toString()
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

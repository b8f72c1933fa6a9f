/*
 * Turns stored additional-config items into a map keyed by each item's code name, with each item's
 * JSON passed through toArray.
 */
package app.config.mapper

import io.realm.kotlin.types.RealmList
import app.store.toArray
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AdditionalConfigItemEntity

object AdditionalConfigMapper {
    /**
     * When two items share a code name, associate keeps the later item's value.
     */
    fun toDomain(additionalConfig: RealmList<AdditionalConfigItemEntity>) = additionalConfig
        .associate { it.codeName to it.additionalConfigJson.toArray() }
}

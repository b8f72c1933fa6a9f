/*
 * Translates a stored extra-information string into a MenuFilter by comparing it with the type
 * names of ExtraInformationType.
 */
package app.config.mapper

import app.config.MenuFilter
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.ExtraInformationType

object ExtraInfoMapper : DomainMapper<String, MenuFilter> {
    /**
     * Matching is exact on the whole string, and any unknown value is kept verbatim inside
     * MenuFilter.Other.
     */
    override fun toDomain(entity: String): MenuFilter = when (entity) {
        ExtraInformationType.NONE.typeName -> MenuFilter.None
        ExtraInformationType.CATEGORY.typeName -> MenuFilter.Category
        ExtraInformationType.SERVICE_NAME.typeName -> MenuFilter.ServiceName
        ExtraInformationType.AUTHORS.typeName -> MenuFilter.Authors
        else -> MenuFilter.Other(entity)
    }
}

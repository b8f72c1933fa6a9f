/*
 * Maps a stored layout name to a NewsSection. The two known type names give the fixed StandardNews
 * or LifestyleNews values, and any other string is kept as is inside Other.
 */
package app.config.mapper

import app.config.NewsSection
import app.config.NewsSection.LifestyleNews
import app.config.NewsSection.Other
import app.config.NewsSection.StandardNews
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.ViewLayoutType

object ViewLayoutMapper : DomainMapper<String, NewsSection> {

    override fun toDomain(entity: String): NewsSection = when (entity) {
        ViewLayoutType.STANDARD_NEWS.typeName -> StandardNews
        ViewLayoutType.LIFESTYLE_NEWS.typeName -> LifestyleNews
        else -> Other(entity)
    }
}

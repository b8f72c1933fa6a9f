/*
 * Builds the Realm AppConfigEntity from an AppConfig by handing each nested part to its own
 * toEntity mapper in this package, and the free-form map to AdditionalConfigMapper.
 */
package app.config.entity

import app.magazine.AppConfig
import app.magazine.SingleSectionCategoryWidget
import app.magazine.WebCategoryWidget
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.MagazineEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.SingleSectionCategoryWidgetEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.WebCategoryWidgetEntity

fun AppConfig.toEntity(): AppConfigEntity {
    return AppConfigEntity(
        configLabel = this.configLabel,
        appVersion = this.appVersion,
        magazines = realmListOf<MagazineEntity>().apply {
            // Inside apply, this is the Realm list being filled, so the labelled this@toEntity is
            // needed to reach the source AppConfig.
            addAll(this@toEntity.magazines.map {
                it.toEntity()
            })
        },
        singleSectionWidgets = realmListOf<SingleSectionCategoryWidgetEntity>().apply {
            // The single categories list is split by runtime type into two entity lists; each
            // keeps the relative order of its own type, and a category of any other type is not
            // stored.
            addAll(this@toEntity.categories.filterIsInstance<SingleSectionCategoryWidget>().map {
                it.toEntity()
            })
        },
        webWidgets = realmListOf<WebCategoryWidgetEntity>().apply {
            addAll(this@toEntity.categories.filterIsInstance<WebCategoryWidget>().map {
                it.toEntity()
            })
        },
        horizontalMenu = this.horizontalMenu.toEntity(),
        burgerMenu = this.burgerMenu.toEntity(),
        specialMenu = this.specialMenu?.let { it.toEntity() },
        additionalConfig = AdditionalConfigMapper.toEntity(this.additionalConfig)
    )
}

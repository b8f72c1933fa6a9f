/*
 * Copies a CategoryDefinition and its nested children into a CategoryDefinitionEntity tree, one
 * entity per node, carrying text, codenames, ads area, colours and logo fields over unchanged.
 */
package app.config.entity

import app.magazine.CategoryDefinition
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.category.CategoryDefinitionEntity

fun CategoryDefinition.toEntity(): CategoryDefinitionEntity {
    return CategoryDefinitionEntity().apply {
        text = this@toEntity.text
        // Children are mapped depth-first in list order, and a leaf gets an empty Realm list.
        children = realmListOf<CategoryDefinitionEntity>().apply {
            addAll(this@toEntity.children.map {
                it.toEntity()
            })
        }
        codename = this@toEntity.codename
        contentWidgetCodename = this@toEntity.contentWidgetCodename
        adsArea = this@toEntity.adsArea
        titleColor = this@toEntity.titleColor
        backgroundColor = this@toEntity.backgroundColor
        underlineColor = this@toEntity.underlineColor
        categoryLogo = this@toEntity.categoryLogo
        categoryLogoDarkMode = this@toEntity.categoryLogoDarkMode
        categoryLogoRatio = this@toEntity.categoryLogoRatio
    }
}

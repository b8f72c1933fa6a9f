/*
 * Maps the burger menu model tree to Realm entities. BurgerMenu.toEntity converts its items,
 * promoted links and additional links, and those call BurgerMenuItem.toEntity or
 * BurgerMenuLink.toEntity for each entry. Links and items recurse into their children, so the
 * entity tree has the same shape and depth as the model tree. Every call creates new entity
 * objects and lists, and lists keep the source order.
 */
package app.config.entity

import app.magazine.BurgerMenu
import app.magazine.BurgerMenuAdditionalLinks
import app.magazine.BurgerMenuItem
import app.magazine.BurgerMenuLink
import app.magazine.BurgerMenuPromotedLinks
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuAdditionalLinksEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuLinkEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.burgermenu.BurgerMenuPromotedLinksEntity

fun BurgerMenuLink.toEntity(): BurgerMenuLinkEntity {
    return BurgerMenuLinkEntity().apply {
        text = this@toEntity.text
        // Recursion is depth-first and stops at a link whose children list is empty, which gets an
        // empty Realm list.
        children = realmListOf<BurgerMenuLinkEntity>().apply { addAll(this@toEntity.children.map {
            it.toEntity()
        }) }
        codename = this@toEntity.codename
        url = this@toEntity.url
        icon = this@toEntity.icon
        // The model's openExternally flag is written to the entity field named
        // shouldOpenExternally.
        shouldOpenExternally = this@toEntity.openExternally
    }
}

/**
 * Wraps the mapped additional links in their own entity, with no title field, unlike the promoted
 * links.
 */
fun BurgerMenuAdditionalLinks.toEntity(): BurgerMenuAdditionalLinksEntity {
    return BurgerMenuAdditionalLinksEntity().apply {
        burgerMenuAdditionalLinks = realmListOf<BurgerMenuLinkEntity>().apply {
            addAll(this@toEntity.burgerMenuAdditionalLinks.map {
                it.toEntity()
            })
        }
    }
}

/**
 * The promoted links keep their display title alongside the mapped link list.
 */
fun BurgerMenuPromotedLinks.toEntity(): BurgerMenuPromotedLinksEntity {
    return BurgerMenuPromotedLinksEntity().apply {
        displayTitle = this@toEntity.displayTitle
        burgerMenuPromotedLinks = realmListOf<BurgerMenuLinkEntity>().apply {
            addAll(this@toEntity.burgerMenuPromotedLinks.map {
                it.toEntity()
            })
        }
    }
}

fun BurgerMenuItem.toEntity(): BurgerMenuItemEntity {
    return BurgerMenuItemEntity().apply {
        text = this@toEntity.text
        // Menu items nest like links: each child item is converted by this same function before
        // being added.
        children = realmListOf<BurgerMenuItemEntity>().apply {
            addAll(this@toEntity.children.map {
                it.toEntity()
            })
        }
        codename = this@toEntity.codename
        contentWidgetCodename = this@toEntity.contentWidgetCodename
        adsArea = this@toEntity.adsArea
    }
}

fun BurgerMenu.toEntity(): BurgerMenuEntity {
    return BurgerMenuEntity().apply {
        showSeparatedMenuCategories = this@toEntity.showSeparatedMenuCategories
        burgerMenuItems = realmListOf<BurgerMenuItemEntity>().apply {
            // Top-level items are mapped in list order; promoted and additional links are then
            // converted as single nested entities.
            addAll(this@toEntity.burgerMenuItems.map {
                it.toEntity()
            })
        }
        promotedLinks = this@toEntity.promotedLinks.toEntity()
        additionalLinks = this@toEntity.additionalLinks.toEntity()
    }
}

/*
 * Extension helpers that look up a category's widget or magazine in the app config by matching its
 * contentWidgetCodename, return changed copies of a category definition, read the paging cursor
 * from a feed, and map a news section to a layout string.
 */
@file:JvmName("CategoryUtilKt")

package pl.lordator.android.lib.apptemplate.model

import app.category.CategoryDefinition
import app.category.SingleSectionCategoryWidget
import app.category.WebCategoryWidget
import app.config.AppConfig
import app.config.Magazine
import app.config.NewsSection
import app.section.Feed
import app.section.Module
import app.section.Section

/**
 * If several widgets share the codename, the first in config order is returned; no match gives
 * null.
 */
fun CategoryDefinition.getSingleSectionCategory(appConfig: AppConfig): SingleSectionCategoryWidget? =
    appConfig.categories.filterIsInstance<SingleSectionCategoryWidget>()
        .firstOrNull { it.name == this.contentWidgetCodename }

fun CategoryDefinition.getWebCategory(appConfig: AppConfig): WebCategoryWidget? =
    appConfig.categories.filterIsInstance<WebCategoryWidget>()
        .firstOrNull { it.name == this.contentWidgetCodename }

fun CategoryDefinition.removeChildren(): CategoryDefinition = copy(children = listOf())

fun CategoryDefinition.getMagazine(appConfig: AppConfig): Magazine? =
    appConfig.magazines.find { it.magazineCodename == this.contentWidgetCodename }

fun CategoryDefinition.updateAdArea(adsArea: String?): CategoryDefinition = copy(adsArea = adsArea)

/**
 * Only the feed's last section counts: a single magazine section gives its own cursor, a group
 * gives its last subsection's cursor, and a category module gives its own; an empty feed or empty
 * group gives null.
 */
fun Feed.getNextPageCursorForMagazine(): String? = sections.lastOrNull()?.let { section ->
    when (section) {
        is Module.Magazine -> when (val magazineSection = section.section) {
            is Section.Single -> magazineSection.nextPageCursor
            is Section.Group -> magazineSection.sections.lastOrNull()?.nextPageCursor
        }
        is Module.Category -> section.nextPageCursor
    }
}

fun NewsSection.toViewLayoutString(): String = when (this) {
    is NewsSection.StandardNews -> "standardNews"
    is NewsSection.LifestyleNews -> "lifestyleNews"
    is NewsSection.Other -> this.otherLabel
}

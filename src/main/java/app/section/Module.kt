/*
 * Models the two kinds of page module as a sealed hierarchy, so a when over Module must cover both
 * Category and Magazine. Category carries its items and paging cursor directly. Magazine wraps a
 * Section together with display and audience settings.
 */
package app.section

import app.config.AudienceFilter
import app.config.MenuFilter
import app.config.NewsSection
import kotlinx.datetime.Instant
import io.ktor.http.Url

sealed class Module {
    data class Category(
        val extraInfo: MenuFilter,
        val viewLayout: NewsSection,
        val additionalContentActionDeeplink: String?,
        val title: String?,
        val items: List<SectionItem>,
        val nextPageCursor: String?,
    ) : Module()

    /**
     * Because sectionRequired is a var, this object's equals and hashCode can change after it is
     * built.
     */
    data class Magazine(
        val codename: String,
        val extraInfo: MenuFilter,
        val viewLayout: NewsSection,
        var sectionRequired: Boolean,
        val shouldSkipAdDisplay: Boolean,

        val sectionVisibility: AudienceFilter,
        val isSectionHeaderHidden: Boolean,
        val sectionLogo: Url?,
        val sectionLogoDarkMode: Url?,
        val sectionDeeplink: String?,
        val sectionFooterTitle: String?,
        val sectionPromotedEndDate: Instant?,

        val section: Section,

        val extraParameters: Map<String, Any>,
    ) : Module()
}

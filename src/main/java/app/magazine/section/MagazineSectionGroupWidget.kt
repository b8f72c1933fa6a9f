package app.magazine.section

import app.config.AudienceFilter
import app.config.MenuFilter
import app.config.NewsSection
import io.ktor.http.Url
import kotlinx.datetime.Instant

/**
 * A magazine widget showing a whole section group of the portal structure.
 */
data class MagazineSectionGroupWidget(
    override val name: String,
    override val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionGroupId: String?,
    val codename: String,
    val extraInfo: MenuFilter,
    val viewLayout: NewsSection,
    val sectionRequired: Boolean,
    val shouldSkipAdDisplay: Boolean,
    val sectionVisibility: AudienceFilter,
    val shouldDeduplicateContent: Boolean,
    val isSectionHeaderHidden: Boolean,
    val sectionLogo: Url?,
    val sectionLogoDarkMode: Url?,
    val sectionDeeplink: String?,
    val sectionFooterTitle: String?,
    val sectionPromotedEndDate: Instant?,
    val isEnabled: Boolean,
) : MagazineWidget()

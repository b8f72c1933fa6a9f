/*
 * Holds the settings of one custom magazine section as a MagazineWidget subtype. It has no
 * behaviour of its own beyond what the data class generates for its properties.
 */
package app.magazine.section

import app.config.AudienceFilter
import app.config.MenuFilter
import app.config.NewsSection
import io.ktor.http.Url
import kotlinx.datetime.Instant

/**
 * The generated equals, hashCode and copy cover every constructor property, including the private
 * isEnabled and moduleName.
 */
data class CustomMagazineSectionWidget(
    override val name: String,
    override val displayName: String?,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String?,
    val sectionId: String?,
    val sectionGroupId: String?,
    val editorialListUuid: String?,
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
    private val isEnabled: Boolean,
    private val moduleName: String,
    val extraParameters: Map<String, Any>
) : MagazineWidget()

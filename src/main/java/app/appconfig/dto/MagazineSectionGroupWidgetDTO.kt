/*
 * Holds one configuration entry for a section group widget, encoded and decoded with
 * kotlinx.serialization as a subtype of AppConfigEntry. Four properties, extraInfo, viewLayout,
 * sectionVisibility and sectionPromotedEndDate, go through custom serializers from app.mapping
 * instead of the default encoding.
 */
package app.appconfig.dto

import app.mapping.ExtraInformationSerializer
import app.mapping.InstantSerializer
import app.mapping.SectionVisibilitySerializer
import app.mapping.ViewLayoutSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Properties that default to null may be missing from the input and still decode. Any property
 * without a default must be present, or decoding throws a serialization exception.
 */
@Serializable
data class MagazineSectionGroupWidgetDTO(
    val name: String,
    val displayName: String? = null,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionGroupIdentifier: String,
    val codename: String,
    @Serializable(with = ExtraInformationSerializer::class) val extraInfo: SectionLabel,
    @Serializable(with = ViewLayoutSerializer::class) val viewLayout: NewsLabel,
    val sectionRequired: Boolean,
    val skipAdDisplay: Boolean,
    @Serializable(with = SectionVisibilitySerializer::class) val sectionVisibility: UserAudience,
    val shouldDeduplicateContent: Boolean,
    val sectionHeaderHidden: Boolean,
    val sectionLogo: String? = null,
    val sectionLogoDarkMode: String? = null,
    val sectionDeeplink: String? = null,
    val sectionFooterTitle: String? = null,
    @Serializable(with = InstantSerializer::class) val sectionPromotedEndDate: Instant? = null,
    val enabled: Boolean,
    val displayIndex: Int,
) : AppConfigEntry()

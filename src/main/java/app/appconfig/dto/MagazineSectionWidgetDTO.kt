/*
 * Holds one magazine section widget entry of the app configuration as a value with read-only
 * properties that kotlinx.serialization can encode and decode. Four properties are converted
 * through the custom serializers named in their annotations, and the class can be used wherever an
 * AppConfigEntry is expected.
 */
package app.appconfig.dto

import app.mapping.ExtraInformationSerializer
import app.mapping.InstantSerializer
import app.mapping.SectionVisibilitySerializer
import app.mapping.ViewLayoutSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Properties given a default may be left out of the input and then take null; all the others must
 * be present, or decoding fails.
 */
@Serializable
data class MagazineSectionWidgetDTO(
    val name: String,
    val displayName: String? = null,
    val sectionNamespace: String,
    val sectionPortalStructureUuid: String,
    val sectionIdentifier: String,
    val sectionGroupIdentifier: String? = null,
    val codename: String,
    @Serializable(ExtraInformationSerializer::class)
    val extraInfo: SectionLabel,
    @Serializable(ViewLayoutSerializer::class)
    val viewLayout: NewsLabel,
    val sectionRequired: Boolean,
    val skipAdDisplay: Boolean,
    @Serializable(SectionVisibilitySerializer::class)
    val sectionVisibility: UserAudience,
    val shouldDeduplicateContent: Boolean,
    val sectionHeaderHidden: Boolean,
    val sectionLogo: String? = null,
    val sectionLogoDarkMode: String? = null,
    val sectionDeeplink: String? = null,
    val sectionFooterTitle: String? = null,
    @Serializable(InstantSerializer::class)
    val sectionPromotedEndDate: Instant? = null,
    val enabled: Boolean,
    val displayIndex: Int
): AppConfigEntry()

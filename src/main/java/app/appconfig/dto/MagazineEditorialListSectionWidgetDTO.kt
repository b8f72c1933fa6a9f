/*
 * Holds one editorial-list section of the app config as a kotlinx.serialization data class within
 * the AppConfigEntry hierarchy, with custom serializers for four properties.
 */
package app.appconfig.dto

import app.mapping.ExtraInformationSerializer
import app.mapping.InstantSerializer
import app.mapping.SectionVisibilitySerializer
import app.mapping.ViewLayoutSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized as an AppConfigEntry, the SerialName string is used as the type discriminator,
 * so renaming it breaks decoding of existing data. Properties without defaults must be present on
 * decode; the five nullable ones default to null and may be omitted.
 */
@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.MagazineEditorialListSectionWidgetDTO")
data class MagazineEditorialListSectionWidgetDTO(
    val name: String,
    val sectionNamespace: String,
    val editorialListUuid: String,
    val codename: String,
    @Serializable(with = ExtraInformationSerializer::class)
    val extraInfo: SectionLabel,
    @Serializable(with = ViewLayoutSerializer::class)
    val viewLayout: NewsLabel,
    val sectionRequired: Boolean,
    val skipAdDisplay: Boolean,
    @Serializable(with = SectionVisibilitySerializer::class)
    val sectionVisibility: UserAudience,
    val shouldDeduplicateContent: Boolean,
    val sectionHeaderHidden: Boolean,
    val sectionLogo: String? = null,
    val sectionLogoDarkMode: String? = null,
    val sectionDeeplink: String? = null,
    val sectionFooterTitle: String? = null,
    @Serializable(with = InstantSerializer::class)
    val sectionPromotedEndDate: Instant? = null,
    val enabled: Boolean,
    val displayIndex: Int,
) : AppConfigEntry()

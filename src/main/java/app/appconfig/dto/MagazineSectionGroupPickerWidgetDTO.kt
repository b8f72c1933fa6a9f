package app.appconfig.dto

import app.mapping.ExtraInformationSerializer
import app.mapping.InstantSerializer
import app.mapping.SectionVisibilitySerializer
import app.mapping.ViewLayoutSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the type name this class is matched by when an AppConfigEntry is decoded
 * polymorphically, so renaming the class changes nothing, but editing the string breaks that
 * match. Parameters without defaults must be present in the input or decoding fails. The private
 * sectionPicker is still read and written under its own key, while sectionGroupIdentifier has no
 * backing field and is never serialized.
 */
@Serializable
@SerialName("tech.example.multiplatform.api.internal.model.appconfig.dto.MagazineSectionGroupPickerWidgetDTO")
data class MagazineSectionGroupPickerWidgetDTO(
    /** Indicates the component has a name **/
    val name: String,

    /** Display name for the widget **/
    val displayName: String? = null,

    /** Output name which picked from section picker selection **/
    private val sectionPicker: String,

    /** Codename of the widget **/
    val codename: String,

    /** Extra information **/
    @Serializable(with = ExtraInformationSerializer::class)
    val extraInfo: SectionLabel,

    /** Layout of the section **/
    @Serializable(with = ViewLayoutSerializer::class)
    val viewLayout: NewsLabel,

    /** Indicates that the section is required **/
    val sectionRequired: Boolean,

    /** Indicates if advert should not be inserted into the section **/
    val skipAdDisplay: Boolean,

    /** Indicates if section should be visible or not based on some conditions **/
    @Serializable(with = SectionVisibilitySerializer::class)
    val sectionVisibility: UserAudience,

    /** Indicates if content of the section should be deduplicated **/
    val shouldDeduplicateContent: Boolean,

    /** Indicates if the section header should be hidden when this section is rendered **/
    val sectionHeaderHidden: Boolean,

    /** Logo of the section **/
    val sectionLogo: String? = null,

    /** Dark mode logo of the section **/
    val sectionLogoDarkMode: String? = null,

    /** Deeplink of the section **/
    val sectionDeeplink: String? = null,

    /** Footer title of the section **/
    val sectionFooterTitle: String? = null,

    /** End date of the promotion **/
    @Serializable(with = InstantSerializer::class)
    val sectionPromotedEndDate: Instant? = null,

    /** Indicates that the App should use this configuration **/
    val enabled: Boolean,

    /** Index used to display the components in the correct order in the UI **/
    val displayIndex: Int
) : AppConfigEntry() {

    /** Identifier of the section group, taken from the section picker selection **/
    val sectionGroupIdentifier: String
        get() = sectionPicker
}

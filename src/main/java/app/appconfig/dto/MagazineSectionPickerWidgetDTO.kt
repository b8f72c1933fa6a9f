/*
 * Describes one magazine section picker widget as a serializable app config entry. Custom
 * serializers turn the wire values into SectionLabel, NewsLabel, UserAudience and Instant fields.
 * Two computed properties read sectionPicker as a slash-separated group/section path.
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
 * The serial name is written as the class discriminator whenever this entry is encoded or decoded
 * polymorphically.
 */
@Serializable
@SerialName("tech.example.multiplatform.api.internal.model.appconfig.dto.MagazineSectionPickerWidgetDTO")
data class MagazineSectionPickerWidgetDTO(
  val name: String,
  val displayName: String? = null,
  val sectionPicker: String,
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
) : AppConfigEntry() {
  // Group part of a "group/section" picker value; null when the value has no single group prefix
  val sectionGroupIdentifier: String?
    get() {
      // Split has no limit, so "a/b/c" gives three parts and therefore a null group.
      val split = sectionPicker.split("/")
      return when (split.size) {
        2 -> split.first()
        else -> null
      }
    }

  /**
   * Takes the last segment, so "sports/football" gives "football", a picker with no slash gives
   * the whole string, and a trailing slash gives an empty string.
   */
  val sectionIdentifier: String
    get() = sectionPicker.split("/").last()
}

/*
 * Models one category node decoded from JSON keyed by human-readable labels. The text, children
 * and codename fields are required, while the widget, ads, colour and logo fields may be absent.
 * Children nest the same type recursively.
 */
package app.appconfig.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tech.selratec.multiplatform.api.internal.model.appconfig.dto.CategoryDefinitionDTO")
data class CategoryDefinitionDTO(
  val text: String,
  val children: List<CategoryDefinitionDTO>,

  @SerialName("Category unique identifier")
  val codename: String,

  @SerialName("Magazine widget")
  val magazineWidget: String? = null,

  @SerialName("Content widget")
  val contentWidget: ContentWidgetDTO? = null,

  @SerialName("Content ads area codename")
  val adsArea: String? = null,

  @SerialName("Category title display color")
  val titleColor: String? = null,

  @SerialName("Category background color")
  val backgroundColor: String? = null,

  @SerialName("Category underline color")
  val underlineColor: String? = null,

  @SerialName("Category logo")
  val categoryLogo: String? = null,

  @SerialName("Category logo - dark mode variant")
  val categoryLogoDarkMode: String? = null,

  @SerialName("Category logo ratio")
  val categoryLogoRatio: String? = null,
) {
  fun getMagazineCodename(): String? {
    // Keeps the trimmed segment after the last slash, e.g. " a/b/ mag1 " gives "mag1"; text
    // without slashes is only trimmed, and a null widget returns null.
    return magazineWidget?.split("/")?.lastOrNull()?.trim()
  }
}

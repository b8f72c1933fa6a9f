package app.news

/**
 * Only url and the two lists are non-null; every other field may be absent.
 */
data class Image(
  val authors: List<String> = emptyList(),
  val description: String? = null,
  val height: Int? = null,
  val name: String? = null,
  val size: Int? = null,
  val sources: List<Source> = emptyList(),
  val title: String? = null,
  val url: String,
  /** URL of the original version of the image. */
    val originalImageUrl: String? = null, /** Width of the image */
  val width: Int? = null, /** Caption for the image */
  val caption: String? = null, /** License note for the image content */
  val licenseNote: String? = null
)

package app.news

/**
 * Only url and the two lists are non-null; every other field may be absent.
 */
data class Image(
  val authors: List<String>,
  val description: String?,
  val height: Int?,
  val name: String?,
  val size: Int?,
  val sources: List<Source>,
  val title: String?,
  val url: String,
  /** URL of the original version of the image. */
    val originalImageUrl: String?, /** Width of the image */
  val width: Int?, /** Caption for the image */
  val caption: String?, /** License note for the image content */
  val licenseNote: String?
)

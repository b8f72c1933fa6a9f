package app.news

/**
 * Each kind carries the code string it is identified by.
 */
sealed class ContentType2(val code: String) {
  data object Article : ContentType2(code = "article")
  data object Gallery : ContentType2(code = "gallery")

  data object /** An infographic is an informative visual representation of data or knowledge.*/
  Infographic : ContentType2(code = "infographic")

  data object Interview : ContentType2(code = "interview")
  data object Listicle : ContentType2(code = "listicle")
  data object SelriTia : ContentType2(code = "selritia")
  data object LiveVideo : ContentType2(code = "livevideo")
  data object Podcast : ContentType2(code = "podcast")
  data object Poll : ContentType2(code = "poll")
  data object Quiz : ContentType2(code = "quiz")
  data object Video : ContentType2(code = "video")
  /**
   * Holds any code outside the listed kinds; Other("video") never equals Video, since equality
   * compares type first.
   */
  data class Other(val otherCode: String) : ContentType2(code = otherCode)
}

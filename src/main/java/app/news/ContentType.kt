/*
 * Maps a content type to its string code: the known types are fixed objects, and Other keeps any
 * other code as given.
 */
package app.news

sealed class ContentType(val code: String) {
  data object Article : ContentType(code = "article")
  data object Gallery : ContentType(code = "gallery")

  data object /** An infographic is an informative visual representation of data or knowledge.*/
  Infographic : ContentType(code = "infographic")

  data object Interview : ContentType(code = "interview")
  data object Listicle : ContentType(code = "listicle")
  data object SelriTia : ContentType(code = "selritia")
  data object LiveVideo : ContentType(code = "livevideo")
  data object Podcast : ContentType(code = "podcast")
  data object Poll : ContentType(code = "poll")
  data object Quiz : ContentType(code = "quiz")
  data object Video : ContentType(code = "video")
  /**
   * Other is a data class, so two Other values are equal when their codes match, but
   * Other("article") is not equal to Article.
   */
  data class Other(val otherCode: String) : ContentType(code = otherCode)
}

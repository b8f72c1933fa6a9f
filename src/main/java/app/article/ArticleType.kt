/*
 * Closed set of article kinds, each carrying a string code, with any unknown code kept in Other.
 */
package app.article

/**
 * code holds the raw type string; Other("video") has code "video" yet is not equal to Video.
 */
sealed class ArticleType(val code: String) {
    data object Article : ArticleType("article")

    data object Gallery : ArticleType("gallery")

    data object Infographic : ArticleType("infographic")

    data object Interview : ArticleType("interview")

    data object Listicle : ArticleType("listicle")

    data object SelriTia : ArticleType("selritia")

    data object LiveVideo : ArticleType("livevideo")

    data object Podcast : ArticleType("podcast")

    data object Poll : ArticleType("poll")

    data object Quiz : ArticleType("quiz")

    data object Video : ArticleType("video")

    // Any type code that is not one of the known ones above
    data class Other(val otherCode: String) : ArticleType(otherCode)
}

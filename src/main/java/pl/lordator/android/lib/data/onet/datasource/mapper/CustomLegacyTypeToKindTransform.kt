/*
 * Maps a legacy type string to a Kind name without regard to case. Null or unrecognised types fall
 * back to Article, and "ShortVideo" gives Video.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper

import pl.lordator.android.lib.domain.article.model.Kind
import java.util.Locale

class CustomLegacyTypeToKindTransform {
    fun typeToKind(type: String?): String {
        return when (type?.lowercase(Locale.ROOT)) {
            "quiz" -> Kind.Quiz.name
            "listicle" -> Kind.Listicle.name
            "mediagallery" -> Kind.Gallery.name
            "livevideo" -> Kind.LiveVideo.name
            "movievideo", "shortvideo" -> Kind.Video.name
            "selritia" -> Kind.SelriTia.name
            else -> Kind.Article.name
        }
    }

}

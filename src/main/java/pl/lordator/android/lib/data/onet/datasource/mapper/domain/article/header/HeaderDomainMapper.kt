/*
 * Builds an article's Header by choosing a sub-mapper from the article's kind. Video and live
 * video go to the video header mapper, and galleries to the gallery mapper. Any other kind, or a
 * null result from those two mappers, falls through to the image header mapper, so a null header
 * can come only from that last step.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.header

import javax.inject.Inject
import pl.lordator.android.lib.data.onet.datasource.entity.ArticleDetailEntity
import pl.lordator.android.lib.data.onet.datasource.mapper.RealmListToListMapper
import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.ArticleKindDomainMapper
import pl.lordator.android.lib.domain.article.model.Kind
import pl.lordator.android.lib.domain.article.model.header.Header

class HeaderDomainMapper @Inject constructor(
    private val articleKindDomainMapper: ArticleKindDomainMapper,
    private val videoHeaderDomainMapper: VideoHeaderDomainMapper,
    private val galleryHeaderDomainMapper: GalleryHeaderDomainMapper,
    private val imageHeaderDomainMapper: ImageHeaderDomainMapper,
) : RealmListToListMapper<ArticleDetailEntity, Header>() {

    override fun mapItem(articleEntity: ArticleDetailEntity): Header? {
        val header = when (articleKindDomainMapper.mapItem(articleEntity)) {
            is Kind.Video, is Kind.LiveVideo -> videoHeaderDomainMapper.mapItem(articleEntity)
            is Kind.Gallery -> galleryHeaderDomainMapper.mapItem(articleEntity)
            else -> null
        }
        return header ?: imageHeaderDomainMapper.mapItem(articleEntity)
    }
}

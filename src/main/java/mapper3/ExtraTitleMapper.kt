/*
 * Builds a new ExtraTitleEntity by copying id, role and text, with one overload for the API type
 * app.news.ExtraTitle and one for the article type ExtraTitle.
 */
package mapper3

import app.article.ExtraTitle
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity

object ExtraTitleMapper {

    fun toEntity(extraTitleApiDTO: app.news.ExtraTitle): ExtraTitleEntity =
            ExtraTitleEntity().apply {
                id = extraTitleApiDTO.id
                role = extraTitleApiDTO.role
                text = extraTitleApiDTO.text
            }

    fun toEntity(domain: ExtraTitle): ExtraTitleEntity =
            ExtraTitleEntity().apply {
                id = domain.id
                role = domain.role
                text = domain.text
            }
}

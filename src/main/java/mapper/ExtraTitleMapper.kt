/*
 * Maps a stored extra title to its domain form, copying id, role and text one to one.
 */
package mapper

import app.article.ExtraTitle
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.ExtraTitleEntity

internal object ExtraTitleMapper : DomainMapper<ExtraTitleEntity, ExtraTitle> {
    override fun toDomain(entity: ExtraTitleEntity): ExtraTitle {
        return ExtraTitle(
            id = entity.id,
            role = entity.role,
            text = entity.text
        )
    }
}

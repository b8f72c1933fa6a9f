/*
 * Converts a stored license to the domain ImageLicense, copying id and name.
 */
package mapper

import app.article.ImageLicense
import mapper.DomainMapper
import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity

internal object LicenseMapper : DomainMapper<LicenseEntity, ImageLicense> {
    override fun toDomain(entity: LicenseEntity): ImageLicense {
        return ImageLicense(
            id = entity.id,
            name = entity.name
        )
    }
}

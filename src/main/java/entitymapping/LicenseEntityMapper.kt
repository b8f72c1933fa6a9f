/*
 * Copies a license's id and name into a new LicenseEntity.
 */
package entitymapping

import app.news.License
import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity

object LicenseEntityMapper {

    fun toEntity(licenseApiDTO: License) =
        LicenseEntity().also {
            it.id = licenseApiDTO.id
            it.name = licenseApiDTO.name
        }
}

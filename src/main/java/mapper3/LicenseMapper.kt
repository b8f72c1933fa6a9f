/*
 * Copies id and name from either an API License or an article ImageLicense into a new
 * LicenseEntity, and the API overload is visible only inside the module.
 */
package mapper3

import app.article.ImageLicense
import app.news.License
import tech.selratec.multiplatform.datamanager.internal.database.model.list.LicenseEntity

object LicenseMapper {

    internal fun toEntity(licenseApiDTO: License): LicenseEntity =
            LicenseEntity().apply {
                id = licenseApiDTO.id
                name = licenseApiDTO.name
            }

    fun toEntity(license: ImageLicense): LicenseEntity =
            LicenseEntity().apply {
                id = license.id
                name = license.name
            }
}

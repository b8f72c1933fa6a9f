/*
 * Builds License domain values from the license objects of three fragment types in the same way:
 * the id must be a String, and the name is passed through as given.
 */
package app.mapping2

import app.adapter.CollectionItemStoryFragment
import app.adapter.ListItemFragment
import app.adapter.SectionItemFragment
import app.news.License
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

public fun SectionItemFragment.License.toDomain(): License? {
    val context = LogContext("LicenseDomainMapper", "SectionLicenseDTO.toDomain")
    // A null or non-String id logs a mapping warning and yields null. The name is not checked, so
    // it may be null in the License.
    val id = id as? String
    if (id == null) {
        Logger.warning("Can't get license id", LogCategory.MAPPING, context = context)
        return null
    }
    return License(
        id = id,
        name = name
    )
}

public fun ListItemFragment.License.toDomain(): License? {
    val context = LogContext("LicenseDomainMapper", "ListLicenseDTO.toDomain")
    val id = id as? String
    if (id == null) {
        Logger.warning("Can't get license id", LogCategory.MAPPING, context = context)
        return null
    }
    return License(
        id = id,
        name = name
    )
}

public fun CollectionItemStoryFragment.License.toDomain(): License? {
    val context = LogContext("LicenseDomainMapper", "CollectionLicenseDTO.toDomain")
    val id = id as? String
    if (id == null) {
        Logger.warning("Can't get license id", LogCategory.MAPPING, context = context)
        return null
    }
    return License(
        id = id,
        name = name
    )
}

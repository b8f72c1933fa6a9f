/*
 * Maps each section label variant one-to-one to its extra-info counterpart and keeps the free-text
 * label for Other.
 */
package app.navigation

import app.appconfig.dto.SectionLabel
import app.magazine.SectionExtraInfo

internal fun SectionLabel.toDomain(): SectionExtraInfo {
    // There is no else branch, so any new SectionLabel subtype must be handled here.
    return when (this) {
        is SectionLabel.None -> SectionExtraInfo.None
        is SectionLabel.Category -> SectionExtraInfo.Category
        is SectionLabel.ServiceName -> SectionExtraInfo.ServiceName
        is SectionLabel.Authors -> SectionExtraInfo.Authors
        is SectionLabel.Other -> SectionExtraInfo.Other(this.otherLabel)
    }
}

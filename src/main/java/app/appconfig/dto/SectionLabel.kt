/*
 * Models a section's extra-info label as a fixed set of known values plus Other for any other
 * string. Serialization of every variant goes through ExtraInformationSerializer.
 */
package app.appconfig.dto

import app.mapping.ExtraInformationSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ExtraInformationSerializer::class)
sealed class SectionLabel(val label: String) {
    data object Authors : SectionLabel("authors")
    data object Category : SectionLabel("category")
    data object None : SectionLabel("none")
    data object ServiceName : SectionLabel("serviceName")
    /**
     * Other("authors") has label "authors" but is not equal to Authors, because the two are
     * different types.
     */
    data class Other(val otherLabel: String) : SectionLabel(otherLabel)
}

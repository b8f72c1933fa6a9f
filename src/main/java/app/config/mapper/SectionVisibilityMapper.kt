/*
 * Turns a stored visibility label into an AudienceFilter by comparing it with the
 * SectionVisibility labels.
 */
package app.config.mapper

import app.config.AudienceFilter
import app.magazine.SectionVisibility
import mapper.DomainMapper

object SectionVisibilityMapper : DomainMapper<String, AudienceFilter> {
    /**
     * Any label that matches neither case falls back to AllUsers.
     */
    override fun toDomain(entity: String): AudienceFilter = when (entity) {
        SectionVisibility.OnlyNonPremiumUsers.label -> AudienceFilter.OnlyNonPremiumUsers
        SectionVisibility.OnlyPremiumUsers.label -> AudienceFilter.OnlyPremiumUsers
        else -> AudienceFilter.AllUsers
    }
}

/*
 * Maps a section item teaser to an AlternativeTeaser, requiring a role code and passing title and
 * text through unchanged.
 */
package app.mapping2

import app.adapter.SectionItemFragment
import app.section2.AlternativeTeaser
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal abstract class TeaserDomainMapper {

    companion object {

        fun toDomain(teaser: SectionItemFragment.Teaser): AlternativeTeaser? {
            val logContext = LogContext("TeaserDomainMapper", "TeaserDTO.toDomain")

            val teaserRole = teaser.role?.code

            // A teaser with no role, or whose role has no code, is logged and dropped.
            if (teaserRole == null) {
                Logger.instance.warning(
                    "Can't get teaser role",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            return AlternativeTeaser(
                title = teaser.title,
                text = teaser.text,
                role = teaserRole
            )
        }
    }
}

/*
 * Converts author DTOs from four GraphQL fragment shapes into the Author domain model, logging a
 * warning and returning null when a required field is missing. The id is required in every variant
 * and is read through a safe cast, so a non-String id also gives null. The name is required only
 * for list-item and section-item authors; both collection variants pass the name through
 * unchecked. URL and image are optional, and the tagline is copied as is.
 */
package app.mapping2

import app.adapter.CollectionItemFragment
import app.adapter.CollectionItemStoryFragment
import app.adapter.ListItemFragment
import app.adapter.SectionItemFragment
import author.Author
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.logging.Logger

internal abstract class AuthorDomainMapper {

    companion object {

        /**
         * List items nest the author fields in authorFragment and take the URL from its
         * publication point.
         */
        fun toDomain(author: ListItemFragment.Author1): Author? {
            val logContext = LogContext("AuthorDomainMapper", "ListItemAuthorDTO.toDomain")

            // The safe cast turns a missing or non-String id into null instead of throwing.
            val authorId =
                author.authorFragment.id as? String
            if (authorId == null) {
                Logger.instance.warning(
                    "Can't get author id",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            val authorName = author.authorFragment.name
            if (authorName == null) {
                Logger.instance.warning(
                    "Can't get author name",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            val authorUrl = author.authorFragment.publicationPoint?.url as? String

            // The image is mapped only when present; otherwise the author keeps a null image.
            val authorImage = author.authorFragment.image?.toDomain()

            val authorTaglineRaw = author.authorFragment.tagline

            return Author(
                id = authorId,
                name = authorName,
                image = authorImage,
                url = authorUrl,
                tagline = authorTaglineRaw
            )
        }

        /**
         * Section items carry the fields directly and take the URL from author.url rather than
         * from a publication point.
         */
        fun toDomain(author: SectionItemFragment.Author): Author? {
            val logContext = LogContext("AuthorDomainMapper", "SectionItemAuthorDTO.toDomain")

            val authorId =
                author.id as? String
            if (authorId == null) {
                Logger.instance.warning(
                    "Can't get author id",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            val authorName = author.name
            if (authorName == null) {
                Logger.instance.warning(
                    "Can't get author name",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            val authorUrl = author.url as? String

            val authorImage = author.image?.toDomain()

            val authorTaglineRaw = author.tagline

            return Author(
                id = authorId,
                name = authorName,
                image = authorImage,
                url = authorUrl,
                tagline = authorTaglineRaw
            )
        }

        fun toDomain(author: CollectionItemFragment.Author1): Author? {
            // Both collection variants log under this same context name, so their warnings cannot
            // be told apart.
            val logContext = LogContext("AuthorDomainMapper", "CollectionAuthorDTO.toDomain")

            val authorId =
                author.id as? String
            if (authorId == null) {
                Logger.instance.warning(
                    "Can't get author id",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            // The name is passed through without the null check that the list and section variants
            // apply.
            val authorName = author.name

            val authorUrl = author.publicationPoint?.url as? String

            val authorImage = author.image?.toDomain()

            val authorTaglineRaw = author.tagline

            return Author(
                id = authorId,
                name = authorName,
                image = authorImage,
                url = authorUrl,
                tagline = authorTaglineRaw
            )
        }

        /**
         * Story authors are nested in authorFragment like list items, but as with collection items
         * the name is not required.
         */
        fun toDomain(author: CollectionItemStoryFragment.Author1): Author? {
            val logContext = LogContext("AuthorDomainMapper", "CollectionAuthorDTO.toDomain")

            val authorId =
                author.authorFragment.id as? String
            if (authorId == null) {
                Logger.instance.warning(
                    "Can't get author id",
                    LogCategory.MAPPING,
                    logContext
                )
                return null
            }

            val authorName = author.authorFragment.name

            val authorUrl = author.authorFragment.publicationPoint?.url as? String

            val authorImage =
                author.authorFragment.image?.toDomain()

            val authorTaglineRaw = author.authorFragment.tagline

            return Author(
                id = authorId,
                name = authorName,
                image = authorImage,
                url = authorUrl,
                tagline = authorTaglineRaw
            )
        }
    }
}

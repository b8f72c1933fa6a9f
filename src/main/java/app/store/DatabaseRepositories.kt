/*
 * Bundles the repositories that work on one Realm database and keeps a per-type expiry table. Each
 * repository is built by a companion factory that reads the realm of the DatabaseRepositories
 * instance passed to it, so every repository made from one instance shares that single Realm. The
 * instance fields wrap these factories in lazy, so a repository is only constructed when its Lazy
 * value is first read. Expiry lifetimes are held in milliseconds, keyed by entity class.
 */
package app.store

import io.realm.kotlin.Realm
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import io.realm.kotlin.types.BaseRealmObject
import tech.selratec.multiplatform.datamanager.internal.database.model.list.IdentifierSectionItemEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.PhraseSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.StoryRelatedStoriesSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.list.TopicSectionItemsEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.BookmarksRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.IdentifiersSectionItemRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.PhraseRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.RealmHolderRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.RelatedStoriesRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.StoryRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * The realm passed in is the only database handle here; every repository below receives this same
 * reference.
 */
internal class DatabaseRepositories(private val realm: Realm) {

    companion object {
        /**
         * Expiry lifetime per entity class in milliseconds: 30 days is 2,592,000,000 ms and 2
         * minutes is 120,000 ms, so topic section items go stale far sooner than every other
         * listed type. A class not listed has no entry, and a lookup for it returns null.
         */
        private val expiryDurations: Map<KClass<out BaseRealmObject>, Long> = mapOf(
            PhraseSectionItemsEntity::class to 30.days.inWholeMilliseconds,
            IdentifierSectionItemEntity::class to 30.days.inWholeMilliseconds,
            StoryRelatedStoriesSectionItemsEntity::class to 30.days.inWholeMilliseconds,
            TopicSectionItemsEntity::class to 2.minutes.inWholeMilliseconds,
            StoryEntity::class to 30.days.inWholeMilliseconds,
            TopicEntity::class to 30.days.inWholeMilliseconds,
            AuthorEntity::class to 30.days.inWholeMilliseconds,
        )

        /**
         * These companion functions sit inside the class, so they can read the private realm
         * property of the instance they are given; code outside the class cannot build
         * repositories this way.
         */
        private fun createRealmHolderRepository(repositories: DatabaseRepositories) =
            RealmHolderRepository(repositories.realm)

        private fun createBookmarksRepository(repositories: DatabaseRepositories) =
            BookmarksRepository(repositories.realm)

        private fun createIdentifiersSectionItemRepository(repositories: DatabaseRepositories) =
            IdentifiersSectionItemRepository(repositories.realm)

        private fun createPhraseRepository(repositories: DatabaseRepositories) =
            PhraseRepository(repositories.realm)

        private fun createRelatedStoriesRepository(repositories: DatabaseRepositories) =
            RelatedStoriesRepository(repositories.realm)

        private fun createStoryRepository(repositories: DatabaseRepositories) =
            StoryRepository(repositories.realm)

        private fun createTopicRepository(repositories: DatabaseRepositories) =
            TopicRepository(repositories.realm)
    }

    /**
     * These are Lazy objects rather than delegated properties, so a reader must call .value to get
     * the repository. The default lazy mode synchronizes, so concurrent first reads still build
     * only one repository. Referring to this inside each lambda is fine, because the lambda runs
     * only after construction has finished.
     */
    private val bookmarksRepository = lazy { createBookmarksRepository(this) }
    private val relatedStoriesRepository = lazy { createRelatedStoriesRepository(this) }
    private val identifiersSectionItemRepository = lazy { createIdentifiersSectionItemRepository(this) }
    private val storyRepository = lazy { createStoryRepository(this) }
    private val topicRepository = lazy { createTopicRepository(this) }
    private val realmHolderRepository = lazy { createRealmHolderRepository(this) }
    private val phraseRepository = lazy { createPhraseRepository(this) }
}

/*
 * Resolves a URL to a cached content page stored as one of four Realm entity kinds, and saves such
 * pages back. Lookups try authors, stories, topics and web stories in that order, each matched on
 * its own URL field, and return the first hit or null. Saving dispatches on the concrete type so
 * Realm receives an actual entity.
 */
package tech.selratec.multiplatform.datamanager.internal.database.repository

import entity.CacheRecord
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import tech.selratec.multiplatform.datamanager.internal.database.model.story.AuthorEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.StoryEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.TopicEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.WebStoryEntity

internal class ContentSiteRepository(private val realm: Realm) {

    fun getContentSite(url: String): CacheRecord? = realm
        .query<AuthorEntity>("${AuthorEntity::url.name} = \$0", url)
        .find()
        .firstOrNull() ?: realm
            .query<StoryEntity>("${StoryEntity::canonicalUrl.name} = \$0", url)
            .find()
            .firstOrNull()
        ?: realm
            .query<TopicEntity>("${TopicEntity::url.name} = \$0", url)
            .find()
            .firstOrNull()
        ?: realm
            .query<WebStoryEntity>("${WebStoryEntity::originalUrl.name} = \$0", url)
            .find()
            .firstOrNull()

    suspend fun saveContentSite(contentSite: CacheRecord) {
        realm.write {
            // Each branch smart-casts to a concrete entity type so copyToRealm accepts it; any
            // other CacheRecord opens a transaction but writes nothing.
            when (contentSite) {
                is AuthorEntity -> copyToRealm(contentSite, updatePolicy = UpdatePolicy.ALL)
                is StoryEntity -> copyToRealm(contentSite, updatePolicy = UpdatePolicy.ALL)
                is TopicEntity -> copyToRealm(contentSite, updatePolicy = UpdatePolicy.ALL)
                is WebStoryEntity -> copyToRealm(contentSite, updatePolicy = UpdatePolicy.ALL)
                else -> Unit
            }
        }
    }
}

/*
 * Loads a content site for a URL through the inherited getData flow, pairing a repository lookup
 * on the shared Realm with an API fetch, mapping results to domain models and saving fetched
 * entities. The repository is built lazily on first use. Two helpers then inspect the DataResult:
 * one reports a redirect target when a web story points elsewhere, the other turns a failure into
 * a success holding the failure's data or a bare web story.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import io.ktor.http.Url
import app.logging.Logger as AppLogger
import app.logging.LogConstants
import app.logging.LogContext
import mapper.CachedStoryMapper
import app.privatra.SelritiaContentMapper as ContentSiteEntityMapper
import content.ContentSite
import app.selritia.SelritiaConfig
import io.realm.kotlin.Realm
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.repository.ContentSiteRepository
import app.article.WebStory

internal class ContentSiteDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI,
    private val selritiaConfig: SelritiaConfig,
) : BaseDataSource() {

    private val repository by lazy { ContentSiteRepository(realm) }

    /**
     * Freshness window handed to the base class: 120,000 ms is two minutes.
     */
    override val cacheValidityInMs: Long
        get() = 120_000L

    class FetchRequest(
        val url: String,
    )

    fun checkForRedirect(
        content: DataResult<ContentSite>,
        url: String,
    ): String? {
        /**
         * A result without a WebStory, or a story without a redirect, gives null here and so null
         * overall; a non-null return always differs from url.
         */
        val path = extractWebStory(content)?.redirectUrl?.toString()
        return if (path ==
            url
        ) {
            null
        } else {
            path
        }
    }

    // A failed load is turned into a success, falling back to a bare web story for the url.
    fun checkForStoryError(
        content: DataResult<ContentSite>,
        id: String?,
        url: String,
    ): DataResult<ContentSite> =
        when (content) {
            is Success -> content
            is Failure -> Success(ensureContentSite(content.data, id, url))
            else -> content
        }

    suspend fun getContentSite(
        url: String,
        force: Boolean,
    ): DataResult<ContentSite> {
        return getData(
            inputData = FetchRequest(url),
            force = force,
            domainMapper = ContentSiteEntityMapper(selritiaConfig),
            dbEntityProvider = { repository.getContentSite(url) },
            apiCall = {
                AppLogger.info(
                    "Fetching content site from API: ${it.url}",
                    LogConstants.LogCategory.DATA_MANAGER,
                    LogContext("ContentSiteDataSource.kt", "getContentSite", 42),
                )
                api.getContentSite(it.url)
            },
            entityTransformer = { data, request -> CachedStoryMapper(request.url).toEntity(data) },
            modelSaver = repository::saveContentSite,
        )
    }

    /**
     * Keeps the failure's own data when present; otherwise builds a WebStory with the given id,
     * possibly null, whose original and redirect URLs are both url.
     */
    private fun ensureContentSite(
        content: ContentSite?,
        id: String?,
        url: String,
    ): ContentSite = content ?: WebStory(id = id, originalUrl = Url(url), redirectUrl = Url(url))

    private fun extractWebStory(result: DataResult<ContentSite>): WebStory? =
        when (result) {
            is Success -> result.data as? WebStory
            is Failure -> result.data as? WebStory
            else -> null
        }
}

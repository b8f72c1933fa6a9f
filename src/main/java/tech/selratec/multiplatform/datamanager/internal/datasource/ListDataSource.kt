/*
 * Loads a feed for a widget codename from a local Realm cache or from the list API. It first
 * resolves the codename against the app configuration. A magazine match turns each of its sections
 * into request parameters, and a single-section category match yields one request. The cached
 * entry is read on every call and returned directly when it is fresh and maps to a model, unless
 * force is set. Otherwise the API result is converted to an entity, saved unless skipDatabaseSave
 * is set, and mapped to the domain model. API errors and empty responses return a Failure that
 * still carries the cached model, even when that model has expired.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import io.realm.kotlin.Realm
import entity.CacheRecord
import app.category.SingleSectionCategoryWidget
import converter.ListEntityMapper
import app.section.Feed
import app.config.AppConfig
import app.logging.LogConstants
import app.logging.LogContext
import app.logging.Logger
import app.magazine.section.CustomMagazineSectionWidget
import app.magazine.section.GridSection
import app.magazine.section.MagazineEditorialListSectionWidget
import app.magazine.section.MagazinePreviousContentSectionExtension
import app.magazine.section.MagazineSectionGroupWidget
import app.magazine.section.MagazineWidget
import mapper.SectionsListMapper
import response.ApiResponse
import response.Failure as FetchError
import response.FetchSuccess
import app.selritia.ApiResultWrapper
import app.section2.ListSectionParameters
import app.section2.SectionList
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.model.list.SectionsListEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.SectionsListRepository
import tech.selratec.multiplatform.datamanager.internal.database.repository.TopicRepository

/**
 * Data source for fetching and caching section lists and categories.
 */
internal class ListDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI
) : BaseDataSource() {

    /**
     * Both repositories are created lazily on first use, and both work on the same Realm instance
     * passed to the constructor.
     */
    private val repository by lazy { SectionsListRepository(realm) }
    private val topicRepository by lazy { TopicRepository(realm) }

    /**
     * Two minutes; CacheValidityCheck adds this to a record's updatedAt to find when the record
     * stops being served from cache.
     */
    override val cacheValidityInMs: Long
        get() = 120_000L

    /**
     * Represents the input data required to get a list.
     */
    class ListInputData(val widgetCodename: String, val appConfigResult: DataResult<AppConfig>) {
        /**
         * Both fields take part in equality, so two inputs with the same codename but different
         * config results are not equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is ListInputData && widgetCodename == other.widgetCodename && appConfigResult == other.appConfigResult)

        /**
         * Combines the same two fields that equals compares, which keeps hashing consistent with
         * equality.
         */
        override fun hashCode(): Int = 31 * widgetCodename.hashCode() + appConfigResult.hashCode()
        /**
         * Only the codename is printed, so the config result never appears in the log lines that
         * include this object.
         */
        override fun toString(): String = "ListInputData(widgetCodename='$widgetCodename')"
    }

    /**
     * Checks if the cached entity is still valid based on the cache validity period.
     */
    private class CacheValidityCheck(
        private val dataSource: BaseDataSource,
        private val input: ListInputData
    ) : (CacheRecord?) -> Boolean {
        /**
         * Worked example: with updatedAt 1_000_000 the record is valid until 1_120_000. A check at
         * exactly 1_120_000 still passes, and one at 1_120_001 fails.
         */
        override fun invoke(record: CacheRecord?): Boolean {
            val now = Clock.System.now().toEpochMilliseconds()
            // A null record is treated as updated at epoch 0, so its validity ends 120000 ms after
            // the epoch and the check fails.
            val valid = (record?.updatedAt ?: 0L) + dataSource.cacheValidityInMs
            Logger.info("Data Manager: [${SectionsListEntity::class.simpleName}] for ${input.toString().take(200)} cache valid until: ${dataSource.formatEpochMillis(valid)}", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "getData", 63))
            return now <= valid
        }
    }

    /**
     * Extracts app configuration from the DataResult.
     */
    private fun ListInputData.extractAppConfig(): AppConfig? =
        (this.appConfigResult as? Success<AppConfig>)?.data
            ?: (this.appConfigResult as? Failure<AppConfig>)?.data

    /**
     * Finds magazine sections from app configuration based on magazine codename.
     */
    private fun AppConfig?.findMagazineSections(codename: String): List<MagazineWidget>? =
        this?.magazines?.find { it.magazineCodename == codename }?.sections

    /**
     * Finds a category by name from app configuration.
     */
    private fun AppConfig.findCategory(categoryName: String): SingleSectionCategoryWidget? =
        categories.filterIsInstance<SingleSectionCategoryWidget>().find { it.name == categoryName }

    /**
     * Retrieves section names for a given widget codename.
     */
    private fun AppConfig?.getSectionNames(widgetCodename: String): List<String> =
        this?.findMagazineSections(widgetCodename)?.filterNot { it is MagazinePreviousContentSectionExtension }?.map { it.name } 
            ?: this?.findCategory(widgetCodename)?.let { listOf(it.name) }.orEmpty()

    /**
     * Retrieves a category and its corresponding section requests for a given category name.
     */
    private fun AppConfig?.getCategoryWithSections(categoryName: String): Pair<SingleSectionCategoryWidget, List<ListSectionParameters>>? =
        this?.findCategory(categoryName)?.let { category ->
            category to listOf(category.toListSectionRequest())
        }

    /**
     * Gets sections with their corresponding requests based on magazine codename.
     */
    private fun AppConfig?.getSectionsWithRequests(widgetCodename: String): List<Pair<MagazineWidget, ListSectionParameters>>? =
        this?.findMagazineSections(widgetCodename)?.map { it to it.toListSectionRequest() }

    /**
     * Extension function to convert MagazineWidget to ListSectionParameters.
     */
    private fun MagazineWidget.toListSectionRequest(): ListSectionParameters =
        when (this) {
            is MagazineEditorialListSectionWidget -> ListSectionParameters(
                sectionNamespace = sectionNamespace,
                sectionPortalStructureUuid = null,
                sectionId = null,
                sectionGroupId = null,
                editorialListUuid = editorialListUuid,
                sectionRequired = sectionRequired,
                shouldExpandPreviousContentSection = false
            )
            is GridSection -> ListSectionParameters(
                sectionNamespace = sectionNamespace,
                sectionPortalStructureUuid = sectionPortalStructureUuid,
                sectionId = sectionId,
                sectionGroupId = sectionGroupId,
                editorialListUuid = null,
                sectionRequired = sectionRequired,
                shouldExpandPreviousContentSection = false
            )
            is MagazineSectionGroupWidget -> ListSectionParameters(
                sectionNamespace = sectionNamespace,
                sectionPortalStructureUuid = sectionPortalStructureUuid,
                sectionId = null,
                sectionGroupId = sectionGroupId,
                editorialListUuid = null,
                sectionRequired = sectionRequired,
                shouldExpandPreviousContentSection = false
            )
            is MagazinePreviousContentSectionExtension -> ListSectionParameters(
                sectionNamespace = sectionNamespace,
                sectionPortalStructureUuid = sectionPortalStructureUuid,
                sectionId = sectionId,
                sectionGroupId = sectionGroupId,
                editorialListUuid = null,
                sectionRequired = sectionRequired,
                shouldExpandPreviousContentSection = true
            )
            is CustomMagazineSectionWidget -> ListSectionParameters(
                sectionNamespace = sectionNamespace,
                sectionPortalStructureUuid = sectionPortalStructureUuid,
                sectionId = sectionId,
                sectionGroupId = sectionGroupId,
                editorialListUuid = editorialListUuid,
                sectionRequired = sectionRequired,
                shouldExpandPreviousContentSection = false
            )
        }

    /**
     * Extension function to convert SingleSectionCategoryWidget to ListSectionParameters.
     */
    private fun SingleSectionCategoryWidget.toListSectionRequest(): ListSectionParameters =
        ListSectionParameters(
            sectionNamespace = sectionNamespace,
            sectionPortalStructureUuid = sectionPortalStructureUuid,
            sectionId = sectionId,
            sectionGroupId = null,
            editorialListUuid = null,
            sectionRequired = true,
            shouldExpandPreviousContentSection = false
        )

    /**
     * Fetches section list data from the API.
     */
    private suspend fun requestList(parameters: List<ListSectionParameters>?, pageCursor: String?, resultsPerPage: Int?): ApiResponse<*> =
        api.getList(parameters ?: throw IllegalStateException("No parameters provided"), pageCursor, resultsPerPage)

    /**
     * Retrieves the list of sections/categories from cache or API.
     */
    suspend fun getList(
        widgetContentCodename: String,
        appConfigResult: DataResult<AppConfig>,
        force: Boolean,
        pageCursor: String?,
        resultsPerPage: Int?,
        skipDatabaseSave: Boolean
    ): DataResult<Feed> {
        // Serves both as the label printed in log messages and as the input reported by the
        // validity check.
        val inputData = ListInputData(widgetContentCodename, appConfigResult)
        // The config is taken from either a Success or a Failure result. A failed config load can
        // therefore still resolve sections if it carries data. When it carries none, every lookup
        // below returns null.
        val appConfig = inputData.extractAppConfig()
        // Magazine lookup; each section is paired with its request, and previous-content
        // extensions are included.
        val sectionsWithRequests = appConfig.getSectionsWithRequests(widgetContentCodename)
        // Runs independently of the magazine lookup, so both results can be non-null when a
        // magazine and a category share the codename.
        val categoryWithSections = appConfig.getCategoryWithSections(widgetContentCodename)
        // Previous-content extensions are dropped from the list passed to the mapper and the
        // entity converter. Their requests remain in sections, so they are still sent to the API.
        val section = sectionsWithRequests?.map { it.first }?.filterNot { it is MagazinePreviousContentSectionExtension }
        val sections = sectionsWithRequests?.map { it.second }
        val category = categoryWithSections?.first
        // When a category matched, this holds exactly one request, built with sectionRequired set
        // to true.
        val requests = categoryWithSections?.second

        // Either argument may be null, depending on which lookups matched.
        val mapper = SectionsListMapper(section, category)

        // Cached copy from the database
        val dbStart = Clock.System.now()
        // The cache lookup uses the codename, cursor and page size.
        val cached = repository.getList(inputData.widgetCodename, pageCursor, resultsPerPage)
        if (cached != null) {
            // Timing is only logged when a cached entry was found.
            val dbTimeMs = Clock.System.now().minus(dbStart).inWholeMilliseconds
            Logger.debug("DB response took ${dbTimeMs}ms for ${SectionsListEntity::class.simpleName}", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource", "getData"))
        }
        // The cached entity is mapped before the freshness check so the result can also serve as
        // the fallback value in the Failure results below.
        val dbValue = cached?.let { mapper.toDomain(it) }
        val isCacheValid = CacheValidityCheck(this, inputData)

        // Force skips the cache entirely. A cached entity whose mapping returns null is treated
        // like a missing one and leads to a fetch.
        if (!force && cached != null && dbValue != null && isCacheValid(cached)) {
            Logger.info("Data Manager: [${SectionsListEntity::class.simpleName}] for ${inputData.toString().take(200)} returned from DB", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "getData", 78))
            return Success(dbValue)
        }

        // Timing starts here and is read only after the save, so the logged API time also covers
        // entity conversion and the database write.
        val fetchStart = Clock.System.now()
        val response = runCatching {
            // Magazine requests take precedence, and category requests are used only when no
            // magazine matched. If neither matched, requestList throws IllegalStateException,
            // which runCatching turns into an error result. A failed cast to SectionList is caught
            // the same way. Any other response type yields an empty wrapper and takes the no-data
            // path below.
            when (val apiResponse = requestList(sections ?: requests, pageCursor, resultsPerPage)) {
                is FetchSuccess -> ApiResultWrapper(apiResponse.data as SectionList, null)
                is FetchError -> ApiResultWrapper<SectionList>(null, apiResponse.error)
                else -> ApiResultWrapper<SectionList>()
            }
        }.getOrElse {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming a
            // Failure result.
            if (it is CancellationException) throw it
            // Any other exception becomes the wrapper's error and is handled like an API failure.
            ApiResultWrapper(null, it)
        }

        val error = response.error
        if (error != null) {
            Logger.error("Data Manager: Error fetching [${SectionList::class.simpleName}] for $inputData from API. Returning value from DB: $dbValue", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "fetchAndProcessData", 106))
            // Nothing is saved on this path. The cached model, which may be expired or null, goes
            // back as the Failure's data.
            return Failure(error, dbValue)
        }

        val data = response.data
        // This case is reached when the response carried neither data nor an error.
        if (data == null) {
            Logger.warning("Data Manager: No content for [${SectionList::class.simpleName}] for ${inputData.toString().take(200)} from API fetch. Returning model from DB: $dbValue", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "fetchAndProcessData", 141))
            // A NullPointerException stands in as the error, with the cached model as fallback.
            return Failure(NullPointerException(), dbValue)
        }

        // navigationNames holds the magazine section names without previous-content extensions, or
        // the single category name, or an empty list when nothing matched.
        val newEntity = ListEntityMapper.toEntity(
            data = data,
            widgetCodename = widgetContentCodename,
            navigationNames = appConfig.getSectionNames(widgetContentCodename),
            pageCursor = pageCursor,
            resultsPerPage = resultsPerPage,
            sections = section,
            topicRepository = topicRepository
        )

        // When saving is skipped the fresh result is still returned, but later calls will not find
        // it in the cache.
        if (!skipDatabaseSave) {
            repository.saveList(newEntity)
        }

        val apiTimeMs = Clock.System.now().minus(fetchStart).inWholeMilliseconds
        Logger.info("API response took ${apiTimeMs}ms for [${SectionList::class.simpleName}] for ${inputData.toString().take(256)}", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "fetchAndProcessData", 121))

        // A mapping exception is logged and turned into null rather than thrown to the caller.
        val model = runCatching { mapper.toDomain(newEntity) }.getOrElse {
            Logger.error("Data Manager: Error transforming DB model to public model - $it", context = LogContext("BaseDataSource.kt", "toPublicModelOrNull", 232))
            null
        }

        return if (model != null) {
            Success(model)
        } else {
            Logger.error("Data Manager: Error converting [${Feed::class.simpleName}] for $inputData for public model", LogConstants.LogCategory.DATA_MANAGER, LogContext("BaseDataSource.kt", "fetchAndProcessData", 130))
            // Unlike the earlier failure paths, no cached model is offered here, even though the
            // new entity may already have been saved.
            Failure(NullPointerException(), null)
        }
    }
}

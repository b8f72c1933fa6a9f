/*
 * Serves the app configuration for the API's current config label and app version. It reads the
 * stored entity through a lazily built repository over the given Realm. It calls the API only when
 * forced, when nothing is stored, when the mapper yields null for the stored entity, or when the
 * entity is past the validity window. A fetched config is turned into an entity, saved, then
 * mapped back to the public model. Fetch failures return a Failure carrying the stored model, if
 * any, as fallback.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import io.realm.kotlin.Realm
import entity.CacheRecord
import app.config.entity.toEntity
import app.selritia.ApiResultWrapper
import app.config.AppConfig as PublicAppConfig
import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import app.logging.Logger as AppLogger
import app.logging.LogConstants.LogCategory
import app.logging.LogContext
import app.config.mapper.AppConfigMapper
import app.magazine.AppConfig
import response.Failure as ApiError
import response.FetchSuccess as ApiSuccess
import tech.selratec.multiplatform.api.EvroLioAPI
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success
import tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.AppConfigEntity
import tech.selratec.multiplatform.datamanager.internal.database.repository.AppConfigRepository

/**
 * Internal data source for fetching and caching [PublicAppConfig].
 *
 * The cached value is looked up by config label and app version and is
 * fetched again from the API when forced, missing or expired.
 */
internal class AppConfigDataSource(
    private val realm: Realm,
    private val api: EvroLioAPI
) : BaseDataSource() {

    /**
     * A stored config counts as fresh for 60000 ms, one minute after its updatedAt.
     */
    override val cacheValidityInMs: Long
        get() = 60000L

    /**
     * Built on first access, so the repository is only created once getAppConfig runs.
     */
    private val repository: AppConfigRepository by lazy { AppConfigRepository(realm) }

    data class AppConfigInputData(
        val configLabel: String,
        val appVersion: String
    )

    /**
     * Reads cacheValidityInMs through the data source, so the window comes from whatever the data
     * source reports.
     */
    private class CacheValidityCheck(
        private val dataSource: BaseDataSource,
        private val input: AppConfigInputData
    ) : (CacheRecord?) -> Boolean {
        override fun invoke(entity: CacheRecord?): Boolean {
            val now = Clock.System.now().toEpochMilliseconds()
            // A null record counts as updated at 0, so its expiration is 60000 and it is always
            // stale. For example, updatedAt 1000000 gives an expiration of 1060000.
            val expiration = (entity?.updatedAt ?: 0L) + dataSource.cacheValidityInMs
            AppLogger.info(
                "Data Manager: [${AppConfigEntity::class.simpleName}] for ${input.toString().take(200)} cache valid until: ${dataSource.formatEpochMillis(expiration)}",
                LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 63)
            )
            // The bound is inclusive: at now 1060000 the record is still valid, and at 1060001 it
            // is stale.
            return now <= expiration
        }
    }

    /**
     * When force is true, the API is called even when a fresh record exists.
     */
    suspend fun getAppConfig(force: Boolean): DataResult<PublicAppConfig> {
        val input = AppConfigInputData(
            configLabel = api.configLabel,
            appVersion = api.appVersion
        )

        val dbStartTime = Clock.System.now()
        // Only this read is timed, and the timing is logged only when a record was found.
        val localEntity = repository.getAppConfig(input.configLabel, input.appVersion)
        val dbDuration = (Clock.System.now() - dbStartTime).inWholeMilliseconds
        if (localEntity != null) {
            AppLogger.debug(
                "DB response took ${dbDuration}ms for ${AppConfigEntity::class.simpleName}",
                LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource", "getData")
            )
        }
        val localPublicModel = localEntity?.let { AppConfigMapper.toDomain(it) }

        // The terms short-circuit, so the validity check, and its log line, run only when a record
        // exists, it mapped to a non-null model, and force is false.
        val shouldFetchFromApi = force || localEntity == null || localPublicModel == null ||
            !CacheValidityCheck(this, input).invoke(localEntity)

        if (shouldFetchFromApi) {
            val apiStartTime = Clock.System.now()
            // A thrown exception, apart from cancellation, is reported like an error returned by the API
            val wrapper = runCatching {
                // A response that is neither success nor failure builds the wrapper from its
                // defaults.
                when (val response = api.getAppConfiguration(input.configLabel)) {
                    is ApiSuccess -> ApiResultWrapper<AppConfig>(response.data, null)
                    is ApiError -> ApiResultWrapper<AppConfig>(null, response.error)
                    else -> ApiResultWrapper<AppConfig>()
                }
            }.getOrElse {
                // Cancellation is rethrown so coroutine cancellation propagates instead of
                // becoming a returned Failure.
                if (it is CancellationException) throw it
                ApiResultWrapper(null, it)
            }
            val remoteContent = wrapper.data

            // The error is checked before the data, so a wrapper holding both still yields a
            // Failure. Nothing is saved on this path.
            if (wrapper.error != null) {
                AppLogger.error(
                    "Data Manager: Error fetching [${AppConfig::class.simpleName}] for $input from API. Returning value from DB: $localPublicModel",
                    LogCategory.DATA_MANAGER,
                    LogContext("BaseDataSource.kt", "fetchAndProcessData", 106)
                )
                return Failure(wrapper.error, localPublicModel)
            }

            if (remoteContent == null) {
                AppLogger.warning(
                    "Data Manager: No content for [${AppConfig::class.simpleName}] for ${input.toString().take(200)} from API fetch. Returning model from DB: $localPublicModel",
                    LogCategory.DATA_MANAGER,
                    LogContext("BaseDataSource.kt", "fetchAndProcessData", 141)
                )
                // An empty response is reported as a NullPointerException, with the stored model
                // as fallback.
                return Failure(NullPointerException(), localPublicModel)
            }

            val dbModel = remoteContent.toEntity()
            // The entity is saved before mapping, so the new config stays stored even if mapping
            // fails below.
            repository.saveAppConfig(dbModel)

            // The measured duration covers the API call, entity conversion and the save.
            val apiDuration = (Clock.System.now() - apiStartTime).inWholeMilliseconds
            AppLogger.info(
                "API response took ${apiDuration}ms for [${AppConfig::class.simpleName}] for ${input.toString().take(256)}",
                LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "fetchAndProcessData", 121)
            )
            // Any exception from mapping the fresh entity is logged and turned into null.
            val publicModel = runCatching { AppConfigMapper.toDomain(dbModel) }.getOrElse { e ->
                AppLogger.error(
                    "Data Manager: Error transforming DB model to public model - $e",
                    context = LogContext("BaseDataSource.kt", "toPublicModelOrNull", 232)
                )
                null
            }
            if (publicModel != null) {
                return Success(publicModel)
            } else {
                AppLogger.error(
                    "Data Manager: Error converting [${PublicAppConfig::class.simpleName}] for $input for public model",
                    LogCategory.DATA_MANAGER,
                    LogContext("BaseDataSource.kt", "fetchAndProcessData", 130)
                )
                // Unlike the fetch failures above, no stored model is offered here, even though
                // one may exist.
                return Failure(NullPointerException(), null)
            }
        } else {
            // This cache path is reached only with a non-null, mapped, still-valid record and
            // force false.
            AppLogger.info(
                "Data Manager: [${AppConfigEntity::class.simpleName}] for ${input.toString().take(200)} returned from DB",
                LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 78)
            )
            // localEntity and localPublicModel are both non-null here (see shouldFetchFromApi above)
            return Success(localPublicModel!!)
        }
    }
}

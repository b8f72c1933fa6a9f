/*
 * Serves a domain model from a local store while a cached entity is still fresh, and otherwise
 * fetches from an API, stores the result and maps it. Subclasses set the freshness window by
 * overriding cacheValidityInMs, which the default cache check adds to an entity's updatedAt.
 * getData reads and maps the stored entity first, so every failure result can carry that stored
 * model. On a successful fetch the step order is: transform, save, log, then map the saved entity.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import app.logging.LogConstants
import entity.CacheRecord
import app.logging.LogContext
import app.logging.Logger
import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import mapper.DomainMapper
import response.ApiResponse
import response.Failure as ApiFailure
import response.FetchSuccess
import tech.selratec.multiplatform.datamanager.DataResult
import tech.selratec.multiplatform.datamanager.Failure
import tech.selratec.multiplatform.datamanager.Success

/**
 * Open so that data sources can extend it, override cacheValidityInMs and use getData and asDate.
 */
open class BaseDataSource {
    /**
     * With the default of 0, a record is fresh only while the current time is at or before its
     * updatedAt.
     */
    open val cacheValidityInMs: Long = 0L

    /**
     * As a member extension, it can be called only where this class is in scope, so outside code
     * reaches it through run on an instance. It renders local date-time text in the system default
     * time zone.
     */
    fun Long.asDate(): String {
        return Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.currentSystemDefault()).toString()
    }

    fun formatEpochMillis(epochMillis: Long): String = epochMillis.asDate()

    /**
     * Answers from the database while its entity is valid (and not forced); otherwise fetches,
     * stores the new entity and answers with it. A failed fetch gives a Failure carrying the
     * stored model, which may be stale or null.
     */
    suspend fun <Input, Entity : Any, ApiModel, Model> getData(
        inputData: Input,
        dbEntityProvider: suspend (Input) -> Entity?,
        cacheCheck: (Entity?) -> Boolean = { entity ->
            Clock.System.now().toEpochMilliseconds() <= ((entity as? CacheRecord)?.updatedAt ?: 0L) + cacheValidityInMs
        },
        apiCall: suspend (Input) -> ApiResponse<ApiModel>,
        modelSaver: suspend (Entity) -> Unit,
        domainMapper: DomainMapper<Entity, Model>,
        entityTransformer: (ApiModel & Any, Input) -> Entity,
        force: Boolean,
    ): DataResult<Model> {
        val dbStart = Clock.System.now()
        val dbEntity = dbEntityProvider(inputData)
        if (dbEntity != null) {
            Logger.debug(
                "DB response took ${(Clock.System.now() - dbStart).inWholeMilliseconds}ms for ${dbEntity::class.simpleName}",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource", "getData")
            )
        }
        val dbModel = dbEntity?.let { domainMapper.toDomain(it) }
        // The stored model is returned only if the call is not forced, both the entity and its
        // mapped model exist, and cacheCheck passes. For example, with updatedAt 1_000_000 and a
        // validity of 120_000, the default check passes up to and including 1_120_000. An entity
        // that is not a CacheRecord counts as updatedAt 0.
        if (!force && dbEntity != null && dbModel != null && cacheCheck(dbEntity)) {
            Logger.info(
                "Data Manager: [${dbEntity::class.simpleName}] for ${inputData.toString().take(200)} returned from DB",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "getData", 78)
            )
            return Success(dbModel)
        }

        val apiStart = Clock.System.now()
        val response = runCatching { apiCall(inputData) }.getOrElse {
            // runCatching also catches CancellationException, so it is rethrown here to let
            // coroutine cancellation propagate instead of becoming an ApiFailure.
            if (it is CancellationException) throw it
            ApiFailure(it)
        }
        val apiModel = when (response) {
            is FetchSuccess -> response.data
            is ApiFailure -> {
                Logger.error(
                    "Data Manager: Error fetching for $inputData from API. Returning value from DB: $dbModel",
                    LogConstants.LogCategory.DATA_MANAGER,
                    LogContext("BaseDataSource.kt", "fetchAndProcessData", 106)
                )
                return Failure(response.error, dbModel)
            }
        }
        if (apiModel == null) {
            Logger.warning(
                "Data Manager: No content for ${inputData.toString().take(200)} from API fetch. Returning model from DB: $dbModel",
                LogConstants.LogCategory.DATA_MANAGER,
                LogContext("BaseDataSource.kt", "fetchAndProcessData", 141)
            )
            // A success that carries no data is treated as a failure, with the stored model as
            // fallback.
            return Failure(NullPointerException(), dbModel)
        }

        val entity = entityTransformer(apiModel, inputData)
        // The entity is saved before it is mapped, so a mapping failure below still leaves the new
        // entity stored.
        modelSaver(entity)
        Logger.info(
            "API response took ${(Clock.System.now() - apiStart).inWholeMilliseconds}ms for ${inputData.toString().take(256)}",
            LogConstants.LogCategory.DATA_MANAGER,
            LogContext("BaseDataSource.kt", "fetchAndProcessData", 121)
        )
        val model = runCatching { domainMapper.toDomain(entity) }.getOrElse { error ->
            Logger.error(
                "Data Manager: Error transforming DB model to public model - $error",
                context = LogContext("BaseDataSource.kt", "toPublicModelOrNull", 232)
            )
            null
        }
        // A mapping failure returns a Failure with no fallback model, even if a stored model was
        // read earlier.
        return if (model != null) Success(model) else Failure(NullPointerException(), null)
    }
}

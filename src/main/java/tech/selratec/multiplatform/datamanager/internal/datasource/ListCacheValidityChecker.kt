/*
 * Decides whether a whole list of cached records is still fresh, using the cacheValidityInMs of
 * the given data source. It compares the current time with each record's updatedAt plus that
 * window, and logs the three times for each record it checks.
 */
package tech.selratec.multiplatform.datamanager.internal.datasource

import entity.CacheRecord
import kotlinx.datetime.Clock
import app.logging.LogContext
import app.logging.Logger

/**
 * Implements the function type itself, so an instance can be passed wherever a (List<CacheRecord>)
 * -> Boolean check is expected. An empty list counts as valid.
 */
class ListCacheValidityChecker(private val source: BaseDataSource) : (List<CacheRecord>) -> Boolean {
    override fun invoke(entities: List<CacheRecord>): Boolean {
        // The current time is read once, so every record is compared against the same instant.
        val now = Clock.System.now().toEpochMilliseconds()
        for (modelFromDB in entities) {
            val updatedAt = modelFromDB.updatedAt
            // For example, with a validity of 120_000 and updatedAt 5_000, the record stays valid
            // through 125_000.
            val validUntil = source.cacheValidityInMs + updatedAt
            // run makes the source the receiver, which brings its member extension asDate into
            // scope.
            Logger.info(
                "Data Manager: Now: ${source.run { now.asDate() }}",
                context = LogContext("BaseDataSource.kt", "getListData", 166)
            )
            Logger.info(
                "Data Manager: Updated at: ${source.run { updatedAt.asDate() }}",
                context = LogContext("BaseDataSource.kt", "getListData", 167)
            )
            Logger.info(
                "Data Manager: Cache valid until: ${source.run { validUntil.asDate() }}",
                context = LogContext("BaseDataSource.kt", "getListData", 168)
            )
            // the list is valid only while every entity is still within its cache window
            if (now > validUntil) return false
        }
        return true
    }
}

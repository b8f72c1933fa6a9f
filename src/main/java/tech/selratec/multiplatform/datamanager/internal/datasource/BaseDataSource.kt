package tech.selratec.multiplatform.datamanager.internal.datasource

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

open class BaseDataSource {
    /**
     * With zero validity an entry is valid only within the millisecond it was updated.
     */
    open val cacheValidityInMs: Long = 0L

    /**
     * Uses the device's time zone and is meant only for log output.
     */
    fun Long.asDate(): String {
        return Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.currentSystemDefault()).toString()
    }
}

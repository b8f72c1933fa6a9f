/*
 * Builds QueueAnalyticsData; omitted positions become Long.MAX_VALUE, and skipping them requires
 * named arguments.
 */
package audio.analytics

fun getQueueData(
    oldPosition: Long = Long.MAX_VALUE,
    position: Long = Long.MAX_VALUE,
    itemsCount: Long,
    inPlayer: Boolean
): QueueAnalyticsData = QueueAnalyticsData(
    oldPosition,
    position,
    itemsCount,
    inPlayer
)

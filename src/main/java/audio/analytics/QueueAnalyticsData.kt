/*
 * Records a queue move's old and new positions, queue size and player flag.
 */
package audio.analytics

data class QueueAnalyticsData(
    val oldPosition: Long,
    val position: Long,
    val itemsCount: Long,
    val inPlayer: Boolean
)

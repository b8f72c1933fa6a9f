/*
 * Extension functions that write single analytics parameters into a mutable map, each under its
 * own fixed upper-case key. Most write the value unchanged, but some convert it first: nullable
 * strings are skipped when null, duration is dropped unless positive, queue positions are shifted
 * to 1-based, and speed is stored as text. A caller creates an empty map, calls any mix of these
 * in any order, and passes the map on as event parameters.
 */
package analytics

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerContentCategory
import com.evrolio.audioplayer.internal.ui.timer.TimerAction
import com.evrolio.audioplayer.internal.ui.timer.TimerType

internal fun MutableMap<String, Any>.action(action: TimerAction) {
    put("ACTION", action.value)
}

internal fun MutableMap<String, Any>.contentCategory(contentCategory: EvroLioAudioPlayerContentCategory) {
    put("CONTENT_CATEGORY", contentCategory.text)
}

internal fun MutableMap<String, Any>.contentItemId(contentItemId: String) {
    put("CONTENT_ITEM_ID", contentItemId)
}

internal fun MutableMap<String, Any>.contentItemTitle(contentItemTitle: String) {
    put("CONTENT_ITEM_TITLE", contentItemTitle)
}

internal fun MutableMap<String, Any>.contentSeriesId(contentSeriesId: String?) {
    putIfNotNull("CONTENT_SERIES_ID", contentSeriesId)
}

internal fun MutableMap<String, Any>.contentSeriesTitle(contentSeriesTitle: String?) {
    putIfNotNull("CONTENT_SERIES_TITLE", contentSeriesTitle)
}

internal fun MutableMap<String, Any>.currentTime(progress: Long) {
    put("CURRENT_TIME", progress)
}

internal fun MutableMap<String, Any>.duration(duration: Long) {
    // Only a positive duration is written, so 0 or a negative value leaves no DURATION key at all
    // rather than reporting a zero length.
    duration.takeIf { it > 0 }?.let { safeDuration ->
        put("DURATION", safeDuration)
    }
}

internal fun MutableMap<String, Any>.fromContinuePlaying(fromContinuePlaying: Boolean) {
    put("FROM_CONTINUE_PLAYING", fromContinuePlaying)
}

internal fun MutableMap<String, Any>.fromQueue(fromQueue: Boolean) {
    put("FROM_QUEUE", fromQueue)
}

internal fun MutableMap<String, Any>.inPlayer(inPlayer: Boolean) {
    put("IN_PLAYER", inPlayer)
}

internal fun MutableMap<String, Any>.isFragment(isFragment: Boolean) {
    put("IS_FRAGMENT", isFragment)
}

internal fun MutableMap<String, Any>.itemId(itemName: String) {
    put("ITEM_ID", itemName)
}

internal fun MutableMap<String, Any>.itemsCount(count: Long) {
    put("ITEMS_COUNT", count)
}

internal fun MutableMap<String, Any>.mediaType(mediaType: String) {
    put("MEDIA_TYPE", mediaType)
}

// Positions are reported 1-based.
internal fun MutableMap<String, Any>.oldPosition(oldPosition: Long) {
    // A zero-based oldPosition of 2 is stored as 3.
    put("OLD_POSITION", oldPosition.inc())
}

internal fun MutableMap<String, Any>.playerVersion() {
    // The version is a fixed literal in this code, not read from build data at runtime, so it must
    // be edited here on a release.
    put("PLAYER_VERSION", "1.7.1")
}

internal fun MutableMap<String, Any>.position(position: Long) {
    // Same shift as oldPosition: index 0 is stored as POSITION 1.
    put("POSITION", position.inc())
}

internal fun MutableMap<String, Any>.publicationId(id: String) {
    put("PUBLICATION_ID", id)
}

internal fun MutableMap<String, Any>.speedValue(speedValue: Float) {
    // Speed is sent as a string, not a number, with a dot as decimal separator, so 1.5f becomes
    // "1.5".
    put("SPEED_VALUE", speedValue.toString().replace(",", "."))
}

internal fun MutableMap<String, Any>.timerType(timerType: TimerType) {
    put("TIMER_TYPE", timerType.value)
}

private fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    // A null value writes nothing and leaves any existing entry under the key; a non-null value is
    // stored as its toString text.
    value?.let { put(key, it.toString()) }
}

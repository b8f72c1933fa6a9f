/*
 * Classifies player items by comparing their mediaType string with fixed labels, and maps the item
 * to a numeric code for the player's media item.
 */
package audio.analytics

import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem

/**
 * A null item gives false, because the safe call yields null, which never equals a string.
 */
fun EvroLioAudioPlayerItem?.isTts(): Boolean = this?.mediaType == "tts"

fun String?.isTts(): Boolean = this == "tts"

fun EvroLioAudioPlayerItem?.isBrand(): Boolean = this?.mediaType == "brand"

fun EvroLioAudioPlayerItem?.isPodcast(): Boolean = this?.mediaType == "podcast"

fun EvroLioAudioPlayerItem?.isRadio(): Boolean = this?.mediaType == "radio"

// Numeric media type used for the player's media item
fun mediaTypeToMediaItemMediaType(item: EvroLioAudioPlayerItem) = when(item.mediaType) {
    "podcast" -> 16
    "tts" -> 16
    "radio" -> 4
    else -> 1
}

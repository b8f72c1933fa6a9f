/*
 * Value type holding text, caption, optional min and max, and media.
 */
package quiz

import content.model.MediaItem

data class Answer(
    val uuid: String,
    private val type: String,
    val text: String,
    val caption: String,
    val min: Int?,
    val max: Int?,
    val media: MediaItem?
)

/*
 * Holds a question's text, media and choice list, plus optional explanation caption, text and
 * media.
 */
package quiz

import content.model.MediaItem

data class Question(
    private val uuid: String,
    private val type: String,
    val text: String,
    val explanationCaption: String?,
    val explanationText: String?,
    val media: MediaItem?,
    val choices: List<Choice>,
    val explanationMedia: MediaItem?
)

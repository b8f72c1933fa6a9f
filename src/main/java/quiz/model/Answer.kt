/*
 * Holds one answer's identifier, type, text, caption, optional bounds and media.
 */
package quiz.model

import app.content.model.Asset

data class Answer(
    val uuid: String,
    val type: String,
    val text: String,
    val caption: String,
    val min: Int?,
    val max: Int?,
    val media: Asset?,
)

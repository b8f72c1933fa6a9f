/*
 * Holds one question's text, choices, optional explanation and media for both.
 */
package quiz.model

import app.content.model.Asset

data class Question(
    val uuid: String,
    val type: String,
    val text: String,
    val explanationCaption: String?,
    val explanationText: String?,
    val choices: List<Choice>,
    val media: Asset?,
    val explanationMedia: Asset?,
)

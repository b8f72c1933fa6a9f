/*
 * Holds a comments total as optional text, null by default.
 */
package pl.lordator.android.lib.article.presentation.view.component.comment.api

data class CommentsCount(
    val total: String? = null
)

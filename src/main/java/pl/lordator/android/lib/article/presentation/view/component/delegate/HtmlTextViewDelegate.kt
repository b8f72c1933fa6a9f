/*
 * Abstract delegate typed on a raw String model, holding no view.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

abstract class HtmlTextViewDelegate : BaseArticleViewDelegate<String>()

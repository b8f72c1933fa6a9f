/*
 * Abstract delegate on TextBlockModel with no view slot. QuestionViewDelegate uses the same model
 * type.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel

abstract class ParagraphViewDelegate : BaseArticleViewDelegate<TextBlockModel>()

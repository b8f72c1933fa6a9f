/*
 * Abstract delegate on TextBlockModel, the same model as ParagraphViewDelegate, holding no view.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel

abstract class QuestionViewDelegate : BaseArticleViewDelegate<TextBlockModel>()

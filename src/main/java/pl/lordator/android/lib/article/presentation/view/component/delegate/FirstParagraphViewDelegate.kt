package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel

/**
 * Delegate for [FirstParagraphLayout].
 */
abstract class FirstParagraphViewDelegate : BaseArticleViewDelegate<TextBlockModel>()

package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.SelriTiaBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.SelriTiaWebView

/**
 * Works on SelriTiaBlockModel; selriTiaWebView may be null, so check before use.
 */
abstract class SelriTiaViewDelegate(
    var selriTiaWebView: SelriTiaWebView? = null
) : BaseArticleViewDelegate<SelriTiaBlockModel>()

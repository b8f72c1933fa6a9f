package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BaseWebView

/**
 * Delegate for [BaseWebView].
 */
abstract class BaseWebViewDelegate(
    var baseWebView: BaseWebView? = null
) : BaseArticleViewDelegate<WebBlockModel>()

package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.view.component.disclaimer.DisclaimerModel

/**
 * Delegate for [DisclaimerView].
 */
abstract class DisclaimerViewDelegate : BaseArticleViewDelegate<DisclaimerModel>()

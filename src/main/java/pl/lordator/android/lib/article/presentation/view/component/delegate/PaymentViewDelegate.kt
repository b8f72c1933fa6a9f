/*
 * Abstract delegate for PaymentBlockModel, holding an optional PaymentBlockView that is null until
 * it is supplied or assigned.
 */
package pl.lordator.android.lib.article.presentation.view.component.delegate

import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView

abstract class PaymentViewDelegate(
    var paymentBlockView: PaymentBlockView? = null
) : BaseArticleViewDelegate<PaymentBlockModel>()

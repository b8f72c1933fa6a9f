/*
 * Creates the payment block's view from article_block_payment and keeps its root as
 * paymentBlockView.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.PaymentViewDelegate
import app.resources2.LayoutResources

class PaymentBlockDelegate : PaymentViewDelegate() {

    override fun render(model: PaymentBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_payment, parent, false)
        // The hard cast throws ClassCastException if the root is not a PaymentBlockView, so
        // viewCreated is then never set.
        paymentBlockView = view as PaymentBlockView
        viewCreated = true
    }
}

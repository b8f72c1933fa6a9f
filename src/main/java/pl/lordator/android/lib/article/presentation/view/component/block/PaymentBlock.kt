/*
 * Renders a PaymentBlockModel through viewFields.paymentBlockView and forwards paywall routing,
 * scroll-view and dark-theme settings to that view. render reapplies the dark theme from
 * articleConfiguration before each render, so a value set through setDarkThemeEnabled lasts only
 * until the next render.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import androidx.core.widget.NestedScrollView

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.PaymentViewDelegate

class PaymentBlock(
    context: Context,
    delegate: PaymentViewDelegate
) : BlockView<PaymentBlockModel, PaymentViewDelegate>(context, delegate) {

    override fun render(model: PaymentBlockModel) {
        RingLogger.debug("Render payment block with model: $model")
        // A null articleConfiguration counts as dark theme off, because only an exact true passes
        // the == true check.
        viewFields.paymentBlockView?.setDarkThemeEnabled(articleConfiguration?.darkThemeEnabled == true)
        viewFields.paymentBlockView?.render(model)
        super.render(model)
    }

    fun setPaywallWebViewRouter(blockCallbacks: BlocksCallback) {
        viewFields.paymentBlockView?.setPaywallWebViewRouter(blockCallbacks)
    }

    /**
     * The block's view counts itself seen only while inside this scroll view's visible area.
     */
    fun setNestedScrollView(scrollView: NestedScrollView?) {
        // The scroll view is also kept in the inherited nestedScrollView field, so it is stored
        // even when paymentBlockView is null.
        nestedScrollView = scrollView
        viewFields.paymentBlockView?.setNestedScrollView(scrollView)
    }

    fun setDarkThemeEnabled(darkThemeEnabled: Boolean) {
        viewFields.paymentBlockView?.setDarkThemeEnabled(darkThemeEnabled)
    }
}

/*
 * Renders a LinesBlockModel's lines as one HTML string in viewFields.textBlockView, then calls the
 * base render.
 */
package pl.lordator.android.lib.article.presentation.view.component.block

import android.content.Context
import android.text.TextUtils

import com.evrolio.logger.RingLogger

import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.PreformattedViewDelegate

class PreformattedBlock(
    context: Context,
    delegate: PreformattedViewDelegate
) : BlockView<LinesBlockModel, PreformattedViewDelegate>(context, delegate) {

    override fun render(model: LinesBlockModel) {
        RingLogger.debug("Render preformatted block with model: ${model.lines}")
        // Lines are joined with HTML line breaks, so lines a and b render as "a<br />b", and an
        // empty list renders an empty string. A null lines list skips the inner render, but
        // super.render still runs.
        model.lines?.let { lines ->
            (viewFields.textBlockView as HtmlBlockTextView<*>?)
                ?.render(TextUtils.join("<br />", lines))
        }
        super.render(model)
    }
}

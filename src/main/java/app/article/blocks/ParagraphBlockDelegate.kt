/*
 * Creates the paragraph block's view from article_block_paragraph and binds textBlockView to the
 * view_text_paragraph child, not to the root.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel
import pl.lordator.android.lib.article.presentation.view.component.delegate.ParagraphViewDelegate
import app.resources2.IdResources
import app.resources2.LayoutResources

class ParagraphBlockDelegate : ParagraphViewDelegate() {

    override fun render(model: TextBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_paragraph, parent, false)
        // view!! cannot fail here because inflate just assigned it; findViewById returns null when
        // no child has that id.
        textBlockView = view!!.findViewById(IdResources.view_text_paragraph)
        viewCreated = true
    }
}

/*
 * Creates the group block's view: inflate builds the article_block_group layout, keeps its root as
 * groupBlockView and the context_group_body child in contextGroupBody, then flags the view as
 * created.
 */
package app.article.blocks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.GroupBlockView
import pl.lordator.android.lib.article.presentation.view.component.delegate.GroupViewDelegate
import app.resources2.IdResources
import app.resources2.LayoutResources

class GroupBlockDelegate : GroupViewDelegate() {

    override fun render(model: GroupBlockModel) {
    }

    override fun inflate(context: Context, parent: ViewGroup?) {
        view = LayoutInflater.from(context).inflate(LayoutResources.article_block_group, parent, false)
        // The hard cast throws ClassCastException if the layout's root is not a GroupBlockView,
        // and the lines after it do not run.
        groupBlockView = view as GroupBlockView
        contextGroupBody = view!!.findViewById(IdResources.context_group_body)
        viewCreated = true
    }
}

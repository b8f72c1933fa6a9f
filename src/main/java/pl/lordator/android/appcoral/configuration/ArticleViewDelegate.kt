/*
 * Tells the article library which view to use for each custom block group, keyed by the group's
 * type string. Sidebar and parenthetical groups get an empty view, corrections get a text view,
 * and pullquotes get their own view. The inflate and render hooks do nothing.
 */
package pl.lordator.android.appcoral.configuration

import android.content.Context
import android.view.ViewGroup
import app.article.blocks.EmptyGroupBlockView
import app.article.blocks.GroupTextBlockView
import app.article.blocks.PullquoteGroupBlockView
import java.util.Locale
import pl.lordator.android.lib.article.configuration.view.ArticleViewDelegateProvider
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback

class ArticleViewDelegate : ArticleViewDelegateProvider() {

    /**
     * Left empty; no layout is inflated here.
     */
    override fun inflate(context: Context, parent: ViewGroup?) {
    }

    override fun createCustomBlocksGroupView(
        context: Context,
        groupBlockModel: GroupBlockModel,
        blocksCallback: BlocksCallback,
        blockViewFactory: BlockViewFactory
    ): Pair<BlockView<*, *>?, Boolean>? {
        // Lowercasing with Locale.ROOT lets "PullQuote" match "pullquote" whatever the device
        // locale is. A null or unknown type falls to the else branch, which still returns a Pair
        // holding a null view, never null itself. The flag is false in every branch.
        return when (groupBlockModel.groupType?.toLowerCase(Locale.ROOT)) {
            "sidebar" -> Pair(EmptyGroupBlockView(context), false)
            "correction_clarification" -> Pair(GroupTextBlockView(context), false)
            "pullquote" -> Pair(PullquoteGroupBlockView(context), false)
            "parenthetical" -> Pair(EmptyGroupBlockView(context), false)
            else -> Pair(null, false)
        }
    }

    override fun render(model: BlockModel) {
    }
}

/*
 * Base delegate for block models that lets a subclass build its own view for a group block; by
 * default no custom group view is produced.
 */
package pl.lordator.android.lib.article.configuration.view

import android.content.Context
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback
import pl.lordator.android.lib.article.presentation.view.component.delegate.BaseArticleViewDelegate

abstract class ArticleViewDelegateProvider : BaseArticleViewDelegate<BlockModel>() {

    /**
     * Returns null unless overridden; an override gets the context, the group model, the block
     * callbacks and the factory for building child views, and returns an optional BlockView paired
     * with a flag.
     */
    open fun createCustomBlocksGroupView(
        context: Context,
        groupBlockModel: GroupBlockModel,
        blocksCallback: BlocksCallback,
        blockViewFactory: BlockViewFactory
    ): Pair<BlockView<*, *>?, Boolean>? = null
}

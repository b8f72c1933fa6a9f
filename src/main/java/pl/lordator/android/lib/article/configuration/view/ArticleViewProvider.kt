package pl.lordator.android.lib.article.configuration.view

import android.content.Context
import androidx.annotation.LayoutRes
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel
import pl.lordator.android.lib.article.presentation.view.component.block.BlockView
import pl.lordator.android.lib.article.presentation.view.component.callback.BlocksCallback

interface ArticleViewProvider {
    @LayoutRes
    fun groupBlocksArticleViewProvider(blockType: Int, blockGroup: Boolean, groupType: String?): Int {
        // Maps numeric block types to layouts. Any unlisted type returns 0, meaning no layout.
        return when (blockType) {
            // Type 10 is the only block whose layout depends on whether it sits inside a group.
            10 -> if (blockGroup) {
                R.layout.view_image_block_context_in_group
            } else {
                R.layout.view_image_block_style
            }

            1 -> R.layout.view_text_chapter
            6 -> R.layout.view_text_paragraph
            5 -> R.layout.view_text_first_paragraph
            2 -> R.layout.view_text_heading
            3 -> R.layout.view_text_question
            14 -> R.layout.view_text_preformatted
            12 -> R.layout.view_unordered_list_block
            13 -> R.layout.view_ordered_list_block
            8 -> R.layout.view_mvp_block
            22 -> R.layout.view_table_block
            else -> 0
        }
    }

    /**
     * By default every group type uses the same container layout, whatever groupType is.
     */
    @LayoutRes
    fun groupLayoutArticleViewProvider(
        groupType: String?,
    ): Int = R.layout.view_context_in_group

    /**
     * Use this to provide custom views for blocks groups.
     *
     * @param blocksCallback Callback for the created blocks view.
     * @param groupBlockModel Item from the article which must be rendered.
     * @param context Context for the created view.
     * @return A [kotlin.Pair] with first element being [pl.lordator.android.lib.article.presentation.view.component.block.BlockView]
     * and second element being a boolean flag, or null when no custom view is provided.
     */
    fun createCustomBlocksGroupView(
        context: Context,
        groupBlockModel: GroupBlockModel,
        blocksCallback: BlocksCallback
    ): Pair<BlockView<*, *>, Boolean>? = null
}

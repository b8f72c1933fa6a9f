package pl.lordator.android.lib.article.presentation.model.block

/**
 * The place of the recommended list among the blocks; the list is loaded by its presenter.
 */
class RecommendedBlockModel : BlockModel() {
    override val type: Int = Type.RECOMMENDED
}

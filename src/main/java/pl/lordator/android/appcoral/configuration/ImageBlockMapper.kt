package pl.lordator.android.appcoral.configuration

import pl.lordator.android.lib.article.mapper.CustomBlockModelMapper
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel

class ImageBlockMapper : CustomBlockModelMapper {

    /**
     * Author is merged into description: "Sunset" plus "Staff" gives "Sunset | Staff", and an
     * empty description becomes the author. Author is always cleared, so a repeat run adds
     * nothing. IMAGE-type blocks must be ImageBlockModel or the cast throws.
     */
    private fun applyCredits(blockModels: List<BlockModel>) {
        blockModels
            .filter { it.type == BlockModel.Type.IMAGE }.map { it as ImageBlockModel }
            .forEach {
                with((it.description)) {
                    if (!isNullOrEmpty() && !it.author.isNullOrEmpty()) {
                        it.description = "${it.description} | ${it.author}"
                    } else if (!it.author.isNullOrEmpty()) {
                        it.description = it.author
                    }
                    it.author = null
                }
            }
    }

    /**
     * The caption gets the same merge, but the note is kept, so a second call appends it again.
     */
    override fun mapHeader(blockModel: ImageBlockModel) {
        with((blockModel.caption)) {
            if (!isNullOrEmpty() && !blockModel.copyrightNote.isNullOrEmpty()) {
                blockModel.caption = "${blockModel.caption} | ${blockModel.copyrightNote}"
            } else if (!blockModel.copyrightNote.isNullOrEmpty()) {
                blockModel.caption = blockModel.copyrightNote
            }
        }
    }

    override fun map(blockModels: List<BlockModel>) {
        applyCredits(blockModels)
    }
}

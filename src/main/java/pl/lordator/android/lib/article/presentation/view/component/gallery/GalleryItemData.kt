/*
 * Parcelable gallery item built from article image blocks, with helpers that turn an article's
 * block list into the gallery list and find an image's index in it.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel

@Parcelize
data class GalleryItemData(
    val imageUrl: String,
    val imageDescription: String?,
    val width: Int,
    val height: Int,
) : Parcelable {

    /**
     * Width and height fall back to 0 when the block has no image or original image.
     */
    internal constructor(blockModel: ImageBlockModel) :
        this(blockModel.imageUrl, blockModel.createDescription(), blockModel.imageOrOriginalImage?.width ?: 0, blockModel.imageOrOriginalImage?.height ?: 0)
}

private fun ImageBlockModel.createDescription(): String? {
    val author = this.copyrightNote ?: this.author
    return when {
        this.caption != null -> when {
            author != null -> "$author\n${this.caption}"
            else -> this.caption
        }
        this.description != null -> when {
            author != null -> "$author\n${this.description}"
            else -> this.description
        }
        else -> author
    }
}

internal fun List<BlockModel>.getImageUrlPosition(imageBlockModel: ImageBlockModel): Int {
    return this.filterIsInstance<ImageBlockModel>().indexOf(imageBlockModel)
}

internal fun List<BlockModel>.toGalleryItems(): ArrayList<GalleryItemData> {
    // Keeps the image blocks in their original order, so item indexes match getImageUrlPosition.
    return ArrayList(this.filterIsInstance<ImageBlockModel>()
            .map {
                GalleryItemData(it)
            }.toList())
}

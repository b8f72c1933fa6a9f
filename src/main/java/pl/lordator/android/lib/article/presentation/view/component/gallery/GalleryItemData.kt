package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel

@Parcelize
data class GalleryItemData(
    val imageUrl: String,
    val imageDescription: String?,
    val width: Int,
    val height: Int,
) : Parcelable {

    /**
     * A missing image size becomes 0×0.
     */
    internal constructor(blockModel: ImageBlockModel) :
        this(blockModel.imageUrl, blockModel.createDescription(), blockModel.imageOrOriginalImage?.width ?: 0, blockModel.imageOrOriginalImage?.height ?: 0)
}

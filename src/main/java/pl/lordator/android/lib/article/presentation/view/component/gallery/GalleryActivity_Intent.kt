/*
 * Launches GalleryActivity from an article image with a shared-element transition, and gives
 * GalleryActivity helpers to read the launch data back. startGalleryActivity packs the gallery
 * items and analytics into one nested Bundle under GALLERY_ITEMS_BUNDLE, and puts the starting
 * position in a top-level extra. readGalleryItemsExtra, readAnalyticsExtra and
 * getInitPositionExtra unpack those same keys, so the key names must match on both sides.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import java.io.Serializable
import pl.lordator.android.lib.article.presentation.model.block.BlockModel
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.fixExitTransaction

private const val GALLERY_ITEMS_BUNDLE = "GalleryItemsBundle"
private const val GALLERY_ANALYTICS_BUNDLE = "GalleryAnalyticsBundle"
private const val GALLERY_ITEMS = "GalleryItems"
private const val GALLERY_SELECTED_ITEM_POSITION = "GallerySelectedItemPosition"

/**
 * Joins the string and the position with a dash, e.g. "img" and 2 give "img-2", so the same image
 * at different positions gets distinct names.
 */
internal fun String.createTransitionName(position: Int) = this + "-$position"
/**
 * Falls back to 0 when the intent or its extras are null, and getInt also yields 0 when the key is
 * absent.
 */
internal fun GalleryActivity.getInitPositionExtra() = intent?.extras?.getInt(GALLERY_SELECTED_ITEM_POSITION) ?: 0
@Suppress("DEPRECATION")
internal fun GalleryActivity.readAnalyticsExtra(): GalleryAnalyticsData? {
    val galleryArguments = intent.getBundleExtra(GALLERY_ITEMS_BUNDLE)
    // From API 33 the typed getSerializable overload is used; older versions use the untyped call
    // with a safe cast, which gives null on a type mismatch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        galleryArguments?.getSerializable(GALLERY_ANALYTICS_BUNDLE, GalleryAnalyticsData::class.java)
    } else {
        galleryArguments?.getSerializable(GALLERY_ANALYTICS_BUNDLE) as? GalleryAnalyticsData
    }
}
@Suppress("DEPRECATION")
internal fun GalleryActivity.readGalleryItemsExtra(): ArrayList<GalleryItemData>? {
    val galleryArguments = intent.getBundleExtra(GALLERY_ITEMS_BUNDLE)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        galleryArguments?.getParcelableArrayList(GALLERY_ITEMS, GalleryItemData::class.java)
    } else {
        galleryArguments?.getParcelableArrayList(GALLERY_ITEMS)
    }
}

internal fun Activity.startGalleryActivity(
    imageView: ImageView,
    allArticleImages: List<BlockModel>,
    imageBlockModel: ImageBlockModel,
    analyticsData: GalleryAnalyticsData,
) {
    fixExitTransaction()
    // Only ImageBlockModel entries become items, and initPosition indexes the same filtered list,
    // so it lines up with galleryData; it is -1 when the block is not in the list.
    val galleryData = allArticleImages.toGalleryItems()
    val initPosition = allArticleImages.getImageUrlPosition(imageBlockModel)
    val transitionName = imageBlockModel.imageUrl.createTransitionName(initPosition)
    // The source view's transitionName must equal the name given to makeSceneTransitionAnimation
    // so the shared-element animation can pair the two views.
    imageView.transitionName = transitionName
    val intent = Intent(this, GalleryActivity::class.java).also {
        val bundle = Bundle()
        bundle.putParcelableArrayList(GALLERY_ITEMS, galleryData)
        bundle.putSerializable(GALLERY_ANALYTICS_BUNDLE, analyticsData)
        it.putExtra(GALLERY_ITEMS_BUNDLE, bundle)
        it.putExtra(GALLERY_SELECTED_ITEM_POSITION, initPosition)
    }
    val transitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, transitionName)
    startActivity(intent, transitionAnimation.toBundle())
}

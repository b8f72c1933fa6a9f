/*
 * Supplies ViewPager pages for the gallery, one zoomable image page per GalleryItemData, each
 * loaded through Fresco with a decode size fitted to the screen width. Toggling
 * distractingFreeMode calls notifyDataSetChanged, which makes the pager query getItemPosition for
 * each live page. That hook fades the description out or in and keeps the page in place.
 * parentScrollView and onZoomChanged are copied into each page when it is built, so they must be
 * set before pages are instantiated; later changes reach only pages built afterwards.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.futured.hauler.LockableNestedScrollView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import pl.lordator.android.lib.article.R
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.animateHide
import pl.lordator.android.lib.article.presentation.view.component.gallery.extension.animateShow
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.DefaultZoomableController
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.DoubleTapGestureListener
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.IgnoredZoomableDraweeView
import pl.lordator.android.lib.article.presentation.view.component.gallery.zoomable.ZoomableController

internal class GalleryAdapter(val items: ArrayList<GalleryItemData>) : PagerAdapter() {

    /**
     * Whether page descriptions are hidden. New pages read it in instantiateItem, and existing
     * pages are updated through getItemPosition.
     */
    internal var distractingFreeMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    /**
     * The page object returned by instantiateItem is the inflated view itself, so removing it from
     * the container is the only cleanup done.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getPageTitle(position: Int): String {
        // One-based counter, e.g. position 0 of 5 items gives "1 / 5".
        return "${position + 1} / $count"
    }

    override fun getItemPosition(view: Any): Int {
        val itemView = (view as? View)
        val descriptionView = itemView?.findViewById<TextView>(R.id.gallery_image_description)
        // Only pages with a description view are animated. Returning the default position leaves
        // every page where it is instead of rebuilding it.
        if (descriptionView != null && descriptionView.text != null) {
            if (distractingFreeMode) descriptionView.animateHide()
            if (!distractingFreeMode) descriptionView.animateShow()
        }
        return super.getItemPosition(view)
    }

    /**
     * Targets the full window width and derives the height from the image's aspect ratio, e.g. a
     * 2000x1000 image on a 1080-pixel-wide window gives 1080x540. API 30+ reads the current window
     * bounds, and older versions read the default display metrics.
     */
    private fun computeMaxImageSize(image: GalleryItemData, container: ViewGroup): ResizeOptions {
        val windowManager = container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentDisplayBounds = windowManager.currentWindowMetrics.bounds
            size.widthPixels = currentDisplayBounds.width()
            size.heightPixels = currentDisplayBounds.height()
        } else {
            windowManager.defaultDisplay.getMetrics(size)
        }

        val imageRatio = image.width.toFloat() / image.height

        val widthPixels = size.widthPixels

        val width = widthPixels
        val height = (width / imageRatio).toInt()

        return ResizeOptions(width, height, 8192f)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val itemView = inflater.inflate(R.layout.view_gallery_item, null)

        val imageView: IgnoredZoomableDraweeView = itemView.findViewById(R.id.gallery_image)
        val item = items[position]
        imageView.setIsLongpressEnabled(false)
        imageView.setTapListener(DoubleTapGestureListener(imageView, onZoomChanged))
        imageView.setSuggestedImageSize(computeMaxImageSize(item, container))
        (imageView.zoomableController as? DefaultZoomableController)?.apply {
            // Lets the image zoom to at least 4x.
            setMaxScaleFactor(Math.max(4f, Math.abs(item.height / item.width).toFloat()))
        }

        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(item.imageUrl)
            .setAutoPlayAnimations(true)
            .build()
        imageView.controller = controller
        // The tag records which page position this image belongs to.
        imageView.tag = position
        imageView.parentScrollView = parentScrollView
        imageView.onZoomChanged = onZoomChanged
        val descriptionText = item.imageDescription
        // Visibility is set only when a description exists; otherwise the view keeps the layout's
        // default.
        if (descriptionText != null) {
            val descriptionView = itemView.findViewById<TextView>(R.id.gallery_image_description)
            descriptionView.text = descriptionText
            descriptionView.visibility = if (distractingFreeMode) View.GONE else View.VISIBLE
        }

        container.addView(itemView)
        return itemView
    }

    internal var parentScrollView: LockableNestedScrollView? = null
    internal var onZoomChanged: (Boolean) -> Unit = {}
}

package pl.lordator.android.lib.article.util

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * Builds a Fresco controller from a URI string with animated images set to autoplay and assigns it
 * to a SimpleDraweeView. One variant also attaches a listener so the caller learns when the image
 * fails to load.
 */
object DraweeHelper {

    @JvmStatic
    fun setUriWithFailHandler(draweeView: SimpleDraweeView, uri: String, onFailure: Runnable) {
        draweeView.controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                // Only the failure callback is overridden; the other listener callbacks keep
                // BaseControllerListener's empty defaults.
                override fun onFailure(id: String, throwable: Throwable) {
                    onFailure.run()
                }
            })
            .build()
    }

    @JvmStatic
    fun SimpleDraweeView.setUri(uri: String) {
        this.controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
    }
}

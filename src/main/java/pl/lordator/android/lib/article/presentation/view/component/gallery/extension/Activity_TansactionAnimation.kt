/*
 * Installs a shared-element callback on an activity's enter or exit transition that, once the
 * shared elements reach their end state, marks the drawable of each SimpleDraweeView among them
 * visible. Each of the two extension functions builds a fresh callback and registers it on the
 * activity it is called on.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery.extension

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import com.facebook.drawee.view.SimpleDraweeView

private fun createSharedElementCallback() = object : SharedElementCallback() {
    override fun onSharedElementEnd(sharedElementNames: List<String>?, sharedElements: List<View>, sharedElementSnapshots: List<View>?) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
        sharedElements.forEach {
            if (it is SimpleDraweeView) {
                // A view whose drawable is null is skipped; the second argument asks the drawable
                // to restart its animation.
                it.drawable?.setVisible(true, true)
            }
        }
    }
}

fun Activity.fixEnterTransaction() {
    ActivityCompat.setEnterSharedElementCallback(this, createSharedElementCallback())
}

fun Activity.fixExitTransaction() {
    ActivityCompat.setExitSharedElementCallback(this, createSharedElementCallback())
}

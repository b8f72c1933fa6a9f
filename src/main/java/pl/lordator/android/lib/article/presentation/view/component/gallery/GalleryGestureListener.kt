/*
 * Runs the given callback on a confirmed single tap, meaning one not followed by a second tap, and
 * reports the event as handled.
 */
package pl.lordator.android.lib.article.presentation.view.component.gallery

import android.view.GestureDetector
import android.view.MotionEvent

class GalleryGestureListener(val onSingleTap: () -> Unit) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleTap()
        return true
    }
}

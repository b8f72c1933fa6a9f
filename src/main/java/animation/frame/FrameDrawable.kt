/*
 * Renders a numbered animation frame into a supplied bitmap and returns whether it succeeded.
 */
package animation.frame

import android.graphics.Bitmap
import android.graphics.Rect

interface FrameDrawable {
    val intrinsicWidth: Int
    val intrinsicHeight: Int

    fun setBounds(bounds: Rect?)

    fun renderFrame(frameNumber: Int, targetBitmap: Bitmap): Boolean
}

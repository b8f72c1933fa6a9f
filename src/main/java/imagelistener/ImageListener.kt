/*
 * Main-thread callbacks for when image loading starts, fails or succeeds; each default does
 * nothing.
 */
package imagelistener

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface ImageListener {

    @MainThread
    fun onStart(placeholder: Drawable?) {

    }

    @MainThread
    fun onError(error: Drawable?) {
    }

    @MainThread
    fun onSuccess(result: Drawable) {
    }
}

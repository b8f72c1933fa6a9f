/*
 * Extends ExtraTitle with a method that builds a Drawable, which may be null.
 */
package app.drawable

import android.graphics.drawable.Drawable

interface DrawableProvider : ExtraTitle {

    fun buildDrawable(): Drawable?
}

/*
 * Holds one Drawable and hands out fresh copies of it. Size is reported from the intrinsic
 * dimensions, and memory is estimated at four bytes per pixel. After close, builds return null and
 * sizes are 0.
 */
package app.drawable

import android.graphics.drawable.Drawable

class DrawableResource internal constructor(
    drawable: Drawable?
) : ExtraTitle2(), DrawableProvider {

    private var drawable: Drawable? = drawable
    private var closed = false
    /**
     * A drawable without constant state yields null.
     */
    override fun buildDrawable(): Drawable? = drawable?.constantState?.newDrawable()

    /**
     * Intrinsic size is -1 when a drawable has none, so such values become 0.
     */
    override val width: Int
        get() = drawable?.intrinsicWidth?.takeIf { it >= 0 } ?: 0

    override val height: Int
        get() = drawable?.intrinsicHeight?.takeIf { it >= 0 } ?: 0

    /**
     * For example, 100 by 50 gives 20000.
     */
    override val sizeInBytes: Int
        get() = width * height * 4

    override fun close() {
        drawable = null
        closed = true
    }

    override val isClosed: Boolean
        get() = closed
}

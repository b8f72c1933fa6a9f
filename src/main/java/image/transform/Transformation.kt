package image.transform

import android.graphics.Bitmap
import size.Size

/**
 * An interface that can transform input [Bitmap]s into some other Bitmap.
 */
interface Transformation {
    /** Returns a transformed version of [input] with [size]. */
    suspend fun transform(input: Bitmap, size: Size): Bitmap?

    /** A key that uniquely identifies this transformation. */
    val cacheKey: String
}

package animation.frame

import reference.BitmapReference

interface FrameCache {
    fun contains(frameNumber: Int): Boolean
    fun clear()

    /**
     * All three lookups return nullable references, so callers must handle a missing frame or
     * reusable bitmap.
     */
    fun getCachedFrame(frameNumber: Int): BitmapReference?
    fun getFallbackFrame(frameNumber: Int): BitmapReference?
    fun getBitmapToReuseForFrame(frameNumber: Int, width: Int, height: Int): BitmapReference?

    /**
     * Called when a frame has been rendered.
     */
    fun onFrameRendered(frameNumber: Int, bitmapReference: BitmapReference, frameType: Int)

    /**
     * Called when a frame has been prepared.
     */
    fun onFramePrepared(frameNumber: Int, bitmapReference: BitmapReference, frameType: Int)
}

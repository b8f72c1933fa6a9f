// Stand-in for Hauler's app.futured.hauler.OnDragActivityListener.
package app.futured.hauler

interface OnDragActivityListener {
    fun onDrag(elasticOffsetPixels: Float, rawOffset: Float)
}

// Stand-in for Hauler's app.futured.hauler.OnDragDismissedListener.
package app.futured.hauler

interface OnDragDismissedListener {
    fun onDismissed(dragDirection: DragDirection)
}

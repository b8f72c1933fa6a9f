package pl.lordator.android.lib.apptemplate.internal.analytics

/**
 * Simple data class for storing information for view report for tracking libraries.
 */
internal data class ScreenTrackingData(
    var structurePath: List<String>,
    var advertisementArea: String = ""
) {
    /**
     * Same as passing an empty advertisement area.
     */
    constructor(comments: List<String>) : this(comments, "")

    fun appendStructurePath(path: String) {
        // Builds a new list with a trimmed segment, e.g. " news " becomes "news".
        structurePath = structurePath + path.trim()
    }
}

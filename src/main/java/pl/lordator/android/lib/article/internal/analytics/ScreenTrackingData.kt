/*
 * Screen analytics data whose structure path grows by one entry with each appendStructurePath
 * call.
 */
package pl.lordator.android.lib.article.internal.analytics

data class ScreenTrackingData(var structurePath: List<String>, var advertisementArea: String) {


    fun appendStructurePath(path: String) {
        structurePath = structurePath + path
    }
}

package pl.lordator.android.lib.article.presentation.presenter

/**
 * How many articles were viewed in this run of the app.
 */
object SessionDetailViewsCounter {
    var detailViewsCount: Int = 0
        private set

    fun increment() {
        detailViewsCount++
    }
}

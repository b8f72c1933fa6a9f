package pl.lordator.android.lib.apptemplate.search

/**
 * The screen around an article list, told what the list now shows.
 */
interface OnArticleListFragmentListener {
    fun updateScreenState(state: ScreenState)
}

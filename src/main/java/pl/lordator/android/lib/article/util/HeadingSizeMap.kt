package pl.lordator.android.lib.article.util

/**
 * The text size multiplier of each heading level, as the app configures it; 1 for a level it
 * doesn't name.
 */
object HeadingSizeMap {
    private val multipliers = HashMap<Int, Float>()

    @JvmStatic
    fun addHeadings(headings: Map<Int, Float>) {
        multipliers.putAll(headings)
    }

    @JvmStatic
    fun getLevel(level: Int): Float = multipliers[level] ?: 1f
}

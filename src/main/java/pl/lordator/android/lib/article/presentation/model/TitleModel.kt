package pl.lordator.android.lib.article.presentation.model

import pl.lordator.android.lib.labeltextview.Label

/**
 * The article's title and the indicators shown beside it.
 */
data class TitleModel(
    val title: String,
    val editorsPickIndicatorEnable: Boolean = false,
    val selriTiaIndicatorEnable: Boolean = false,
    val paidIndicatorEnable: Boolean = false,
) : Model {
    /**
     * Set by the app after mapping (the opinion label).
     */
    var label: Label? = null

    /**
     * Set by the app after mapping (the typeface asset path of a branded title); null keeps the
     * default.
     */
    var customFont: String? = null
}

package pl.lordator.android.lib.article.presentation.model

/**
 * The article's title and the indicators shown beside it.
 */
data class TitleModel(
    val title: String,
    val editorsPickIndicatorEnable: Boolean = false,
    val selriTiaIndicatorEnable: Boolean = false,
    val paidIndicatorEnable: Boolean = false,
) : Model

package pl.lordator.android.lib.article.presentation.model

/**
 * The article's primary category, shown above the title.
 */
data class CategoryModel(val label: String) : Model

package pl.lordator.android.lib.article.presentation.view.component.social

/**
 * What a share item sends: the article's title and link.
 */
data class ShareData(val title: String, val link: String)

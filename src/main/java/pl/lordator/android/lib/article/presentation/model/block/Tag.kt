package pl.lordator.android.lib.article.presentation.model.block

/**
 * Article's tag data model.
 */
data class Tag(
    val displayName: String? = null,
    val name: String? = null,
    val note: String? = null,
    val uuid: String? = null,
    val idref: String? = null,
    val link: String? = null)

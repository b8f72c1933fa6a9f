/*
 * Block of optional text whose type starts at 14 but stays reassignable.
 */
package pl.lordator.android.lib.article.presentation.model.block

class TextBlockModel : BlockModel() {
    var text: String? = null
    override var type: Int = 14
}
